/*
 * Maps a team or country name to a fixed palette of packed ARGB colours. teamColors lowercases the
 * name with the US locale, runs one case of a single String switch, writes colours from index 0
 * upward into a fresh four-slot array, and returns that array. Colours come from Android's
 * Color.rgb or from ColorUtils.parseHexColor, with one call to ColorUtils.rgb. The class keeps no
 * state, so every call builds and hands over a new array.
 */
package app.teamcolors;

import android.graphics.Color;
import app.ads.ColorUtils;
import java.util.Locale;

/**
 * Holds only the static lookup below. The class declares no fields, so nothing is shared between
 * lookups, and each caller owns the array it receives.
 */
public final class TeamColors {

    // Returns up to four colours for the given team or country; unused slots stay 0.
    public static int[] teamColors(String teamName) {

        // Java zero-fills a new int array, and that is what leaves unused slots at 0. No case
        // writes above index 3. A fifth colour would throw ArrayIndexOutOfBoundsException instead
        // of being dropped, so adding one needs a larger array. Every case fills slots 0 and 1,
        // and the filled slots always form a run from index 0. That makes the first 0 mark the
        // count, which is 2, 3 or 4.
        int[] colors = new int[4];
        // A null teamName throws NullPointerException here, before the switch. Lowercasing is the
        // only normalisation, so "FC Barcelona" and "fc barcelona" reach the same case. Leading or
        // trailing spaces, doubled spaces and a different accent form are not normalised, so such
        // names fall through to the default.
        String t = teamName.toLowerCase(Locale.US);

        // A String switch matches by equals, so the lowercased input must equal a label exactly.
        // Every label is lowercase, so a new label containing an upper-case letter could never
        // match. A duplicated label does not compile, so each name maps to exactly one palette. A
        // suffix in parentheses makes a separate key, and the caller must pass it literally:
        // "Liverpool (Triple)" lowercases to "liverpool (triple)", while "liverpool triple" takes
        // the default.
        switch (t) {
            case "sassuolo":
                // Color.rgb packs 0xFF000000 | r << 16 | g << 8 | b. For example, Color.rgb(0,
                // 167, 82) is 0xFF00A752, and white, Color.rgb(255, 255, 255), is 0xFFFFFFFF,
                // which is -1 as an int.
                colors[0] = Color.rgb(0, 167, 82);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // The key holds á as a Unicode escape, one precomposed character. Lowercasing turns an
            // upper-case Á into it, so "HURACÁN CAH" matches. A name typed as a plain a followed
            // by a combining accent is a different String and falls to the default. The same holds
            // for every accented label below.
            case "hurac\u00e1n cah":
                // Hex entries go through ColorUtils.parseHexColor. The strings in this method
                // appear both with and without a leading '#', and in both upper and lower case. A
                // new entry should copy a form already used here.
                colors[0] = ColorUtils.parseHexColor("f30000");
                // Nothing in this method catches an exception from parseHexColor. If one were
                // thrown for any string here, teamColors would end by throwing, and the caller
                // would get no array at all, not even the fallback.
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // Slot 0, Color.rgb(117, 170, 219), packs to 0xFF75AADB, the same value as slot 0 of
            // "argentina". Botswana adds black and white, so it returns three colours where
            // "argentina" returns two. Editing that blue in one case leaves the other unchanged.
            case "botswana":
                colors[0] = Color.rgb(117, 170, 219);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // Red 170 alone gives 0xFFAA0000. The gold in slot 2, (173, 153, 93), is 0xFFAD995D.
            // Three slots are filled, and slot 3 keeps its initial 0.
            case "san francisco 49ers":
                colors[0] = Color.rgb(170, 0, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(173, 153, 93);
                break;
            case "sivasspor fk":
                colors[0] = ColorUtils.parseHexColor("da0020");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // Slot 0, (200, 16, 46), is 0xFFC8102E. The same triple is written out again in other
            // cases: slot 0 of "florida panthers", "liverpool", "los angeles clippers" and
            // "calgary flames", and slot 2 of "mexico". Nothing links them, so each must be edited
            // by hand. Slot 1, (29, 66, 138), is 0xFF1D428A and recurs in "leeds united", "golden
            // state warriors" and "denver nuggets".
            case "detroit pistons":
                colors[0] = Color.rgb(200, 16, 46);
                colors[1] = Color.rgb(29, 66, 138);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "torino fc":
                colors[0] = Color.rgb(138, 30, 3);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "atlanta falcons":
                colors[0] = Color.rgb(167, 25, 48);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // Two colours, 0xFF233081 and 0xFFD00A29, from (35, 48, 129) and (208, 10, 41). Slots
            // 2 and 3 keep 0x00000000, which is transparent black. That differs from the opaque
            // 0xFF000000 that Color.rgb(0, 0, 0) gives elsewhere, so an empty slot never equals a
            // black one.
            case "sd huesca":
                colors[0] = Color.rgb(35, 48, 129);
                colors[1] = Color.rgb(208, 10, 41);
                break;
            // This is a separate key from "cska moscow bc". The two share no colour.
            case "pfc cska moscow":
                colors[0] = ColorUtils.parseHexColor("293484");
                colors[1] = ColorUtils.parseHexColor("d91521");
                break;
            // Both colours are hex strings without '#'. Nothing is cached, so every lookup of this
            // name calls parseHexColor twice.
            case "pachuca cf":
                colors[0] = ColorUtils.parseHexColor("162577");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // White takes slot 0 here, as in "real sociedad" and "sevilla fc", so code that reads
            // slot 0 as the leading colour gets white for these names. Slot 1, (252, 61, 50), is
            // 0xFFFC3D32. Slot 2, (0, 126, 58), is 0xFF007E3A, the same value as slot 1 of
            // "maldives".
            case "madagascar":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(252, 61, 50);
                colors[2] = Color.rgb(0, 126, 58);
                break;
            // (196, 30, 58) packs to 0xFFC41E3A, paired with white; slots 2 and 3 stay 0.
            case "st. louis cardinals":
                colors[0] = Color.rgb(196, 30, 58);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // These are the same three hex strings as "fc lokomotiv moscow", in reverse order:
            // here "00A651" leads and "ED1C24" comes last. Position is fixed by index, so the two
            // names return the same set of colours in opposite slot order. That matters to any
            // code that treats slot 0 differently.
            case "fc akhmat grozny":
                colors[0] = ColorUtils.parseHexColor("00A651");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("ED1C24");
                break;
            case "bahia ec":
                colors[0] = ColorUtils.parseHexColor("CB001E");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("1E3D96");
                break;
            // (65, 137, 221) packs to 0xFF4189DD, the same value as slot 2 of "eritrea".
            case "somalia":
                colors[0] = Color.rgb(65, 137, 221);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // 0xFF00482B and 0xFFE4E11E, from (0, 72, 43) and (228, 225, 30).
            case "portland timbers":
                colors[0] = Color.rgb(0, 72, 43);
                colors[1] = Color.rgb(228, 225, 30);
                break;
            case "club necaxa":
                colors[0] = ColorUtils.parseHexColor("ed1c24");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (253, 185, 19) is 0xFFFDB913, identical to slot 0 of "lithuania". The black in slot
            // 1 is the opaque 0xFF000000.
            case "wolverhampton":
                colors[0] = Color.rgb(253, 185, 19);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // These two colours are also the default's. Changing them here without the default
            // makes unmatched names stop matching this team's result.
            case "fc barcelona":
                colors[0] = Color.rgb(0, 77, 152);
                colors[1] = Color.rgb(168, 19, 62);
                break;
            // Slot 0, (252, 76, 0), is 0xFFFC4C00, two steps in blue from the (252, 76, 2) of
            // "anaheim ducks" and "miami dolphins". Slot 1, (4, 30, 66), is 0xFF041E42 and is
            // repeated in "florida panthers", "winnipeg jets", "washington capitals", "nashville
            // predators" and "new york city fc".
            case "edmonton oilers":
                colors[0] = Color.rgb(252, 76, 0);
                colors[1] = Color.rgb(4, 30, 66);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "real sociedad":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 104, 181);
                break;
            // Hex digits are upper case here, as in "AB192C", and lower case elsewhere. Only the
            // labels must be lower case; the colour strings are passed to parseHexColor as
            // written.
            case "saski baskonia bc":
                colors[0] = ColorUtils.parseHexColor("AB192C");
                colors[1] = ColorUtils.parseHexColor("0D2241");
                break;
            // Black here is the string "000000", not Color.rgb(0, 0, 0). The two spellings appear
            // throughout, so a search for one colour has to cover both forms.
            case "vitesse sbv":
                colors[0] = ColorUtils.parseHexColor("ffd500");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            // Slot 0, (0, 53, 148), packs to 0xFF003594 and is also slot 0 of "dallas cowboys".
            // Slot 1, (255, 209, 0), is 0xFFFFD100 and recurs as slot 3 of "malaysia" and
            // "scotland (quad)" and as slot 0 of "malaysia (fc)".
            case "los angeles rams":
                colors[0] = Color.rgb(0, 53, 148);
                colors[1] = Color.rgb(255, 209, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "fc dallas":
                colors[0] = Color.rgb(209, 18, 65);
                colors[1] = Color.rgb(0, 62, 126);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // Slots 0 and 1 repeat "portugal", and slot 2 adds yellow (255, 255, 0). A change to
            // either case should be mirrored in the other.
            case "portugal (triple)":
                colors[0] = Color.rgb(255, 0, 0);
                colors[1] = Color.rgb(0, 102, 0);
                colors[2] = Color.rgb(255, 255, 0);
                break;
            case "club puebla":
                colors[0] = ColorUtils.parseHexColor("0087CC");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (255, 221, 0) is 0xFFFFDD00, (3, 78, 162) is 0xFF034EA2 and (237, 28, 36) is
            // 0xFFED1C24, giving three opaque colours.
            case "ecuador":
                colors[0] = Color.rgb(255, 221, 0);
                colors[1] = Color.rgb(3, 78, 162);
                colors[2] = Color.rgb(237, 28, 36);
                break;
            case "sevilla fc":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(244, 51, 51);
                break;
            // Slot 1, (176, 183, 188), is 0xFFB0B7BC and is also slot 2 of "new england patriots".
            // Slot 0, (0, 118, 182), packs to 0xFF0076B6.
            case "detroit lions":
                colors[0] = Color.rgb(0, 118, 182);
                colors[1] = Color.rgb(176, 183, 188);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "pfc krylia sovetov":
                colors[0] = ColorUtils.parseHexColor("00A652");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("0063B0");
                break;
            case "new england revolution":
                colors[0] = Color.rgb(229, 25, 56);
                colors[1] = Color.rgb(0, 43, 92);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // 0xFF001641 and 0xFFE13A3E, from (0, 22, 65) and (225, 58, 62).
            case "new orleans pelicans":
                colors[0] = Color.rgb(0, 22, 65);
                colors[1] = Color.rgb(225, 58, 62);
                break;
            case "sd eibar":
                colors[0] = Color.rgb(0, 113, 185);
                colors[1] = Color.rgb(170, 9, 60);
                break;
            // The key starts with ž, written as a Unicode escape. Lowercasing with Locale.US maps
            // an upper-case Ž to it, so "Žalgiris BC" matches. A name spelt with a plain z takes
            // the default.
            case "\u017ealgiris bc":
                colors[0] = ColorUtils.parseHexColor("0C6731");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (0, 76, 84) packs to 0xFF004C54, followed by opaque black and white in slots 1 and
            // 2.
            case "philadelphia eagles":
                colors[0] = Color.rgb(0, 76, 84);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "kazakhstan":
                colors[0] = Color.rgb(0, 175, 202);
                colors[1] = Color.rgb(254, 197, 12);
                break;
            case "jamaica":
                colors[0] = Color.rgb(48, 138, 42);
                colors[1] = Color.rgb(249, 218, 0);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // (0, 122, 51) is 0xFF007A33, paired with white.
            case "boston celtics":
                colors[0] = Color.rgb(0, 122, 51);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "san lorenzo casla":
                colors[0] = ColorUtils.parseHexColor("E31E27");
                colors[1] = ColorUtils.parseHexColor("22376E");
                break;
            case "philadelphia flyers":
                colors[0] = Color.rgb(247, 73, 2);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "fc lokomotiv moscow":
                colors[0] = ColorUtils.parseHexColor("ED1C24");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("00A651");
                break;
            // Slot 0, (0, 71, 27), is 0xFF00471B, also slot 0 of "milwaukee bucks". Slot 1, (249,
            // 160, 27), is 0xFFF9A01B, slot 2 of "miami heat". Slot 2, (0, 43, 92), is 0xFF002B5C
            // and appears in "minnesota twins", "washington wizards" and "new england revolution".
            case "utah jazz":
                colors[0] = Color.rgb(0, 71, 27);
                colors[1] = Color.rgb(249, 160, 27);
                colors[2] = Color.rgb(0, 43, 92);
                break;
            case "sacramento kings":
                colors[0] = Color.rgb(91, 43, 130);
                colors[1] = Color.rgb(99, 113, 122);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // White and black both come from hex strings here, while "fulham fc" and several other
            // cases build the same pair with Color.rgb. Both forms stay in the source, so a change
            // to black or white has to be made in each style.
            case "portimonense sc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "fulham fc":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "real zaragoza":
                colors[0] = Color.rgb(33, 62, 160);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Slot 0 is parsed from "#0065A5" with its '#', and slot 1 is built with Color.rgb.
            // "paderborn (triple)" repeats that string, so the blue lives in two places.
            case "paderborn":
                colors[0] = ColorUtils.parseHexColor("#0065A5");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "lyonnais":
                colors[0] = ColorUtils.parseHexColor("#003a80");
                colors[1] = ColorUtils.parseHexColor("#da001a");
                break;
            // (0, 38, 127) is 0xFF00267F and (255, 199, 38) is 0xFFFFC726; the yellow is also slot
            // 1 of "timor-leste".
            case "barbados":
                colors[0] = Color.rgb(0, 38, 127);
                colors[1] = Color.rgb(255, 199, 38);
                break;
            case "cabo verde":
                colors[0] = Color.rgb(0, 56, 147);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(206, 17, 38);
                break;
            // All four slots are filled here, so no slot in the array stays 0. Slot 3, (185, 151,
            // 91), is 0xFFB9975B, which is also slot 0 of "vegas golden knights" and slot 1 of
            // "anaheim ducks".
            case "florida panthers":
                colors[0] = Color.rgb(200, 16, 46);
                colors[1] = Color.rgb(4, 30, 66);
                colors[2] = Color.rgb(255, 255, 255);
                colors[3] = Color.rgb(185, 151, 91);
                break;
            // This is a separate key from "khimki bc", with a different palette.
            case "fc khimki":
                colors[0] = ColorUtils.parseHexColor("C40003");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            // Four slots: 0xFFD21034, 0xFF007168, 0xFF000000 and 0xFFFCE100. Black in slot 2 is
            // 0xFF000000, not 0, so a scan that stops at the first 0 still counts four colours.
            case "mozambique":
                colors[0] = Color.rgb(210, 16, 52);
                colors[1] = Color.rgb(0, 113, 104);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(252, 225, 0);
                break;
            // Slots 0 and 1 repeat "bayern munchen", and slot 2 adds a blue. Keep the shared
            // entries in step.
            case "bayern munchen (triple)":
                colors[0] = ColorUtils.parseHexColor("#f30107");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = ColorUtils.parseHexColor("#0066b2");
                break;
            case "houston texans":
                colors[0] = Color.rgb(3, 32, 47);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(167, 25, 48);
                break;
            case "montenegro":
                colors[0] = Color.rgb(233, 23, 40);
                colors[1] = Color.rgb(254, 224, 20);
                break;
            // (79, 38, 131) is 0xFF4F2683, also slot 0 of "baltimore ravens"; (255, 198, 47) is
            // 0xFFFFC62F.
            case "minnesota vikings":
                colors[0] = Color.rgb(79, 38, 131);
                colors[1] = Color.rgb(255, 198, 47);
                break;
            case "philadelphia phillies":
                colors[0] = Color.rgb(232, 24, 40);
                colors[1] = Color.rgb(40, 72, 152);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "aldosivi caa":
                colors[0] = ColorUtils.parseHexColor("FFDE00");
                colors[1] = ColorUtils.parseHexColor("3FA925");
                break;
            // Packs to 0xFF012352, 0xFFA30D2D and 0xFF9BA1A2, from (1, 35, 82), (163, 13, 45) and
            // (155, 161, 162).
            case "new york giants":
                colors[0] = Color.rgb(1, 35, 82);
                colors[1] = Color.rgb(163, 13, 45);
                colors[2] = Color.rgb(155, 161, 162);
                break;
            case "nashville predators":
                colors[0] = Color.rgb(255, 184, 28);
                colors[1] = Color.rgb(4, 30, 66);
                break;
            case "khimki bc":
                colors[0] = ColorUtils.parseHexColor("EDC201");
                colors[1] = ColorUtils.parseHexColor("1142A7");
                break;
            case "banfield cab":
                colors[0] = ColorUtils.parseHexColor("03953f");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "fc orenburg":
                colors[0] = ColorUtils.parseHexColor("034EA2");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (0, 114, 41) is 0xFF007229. Slot 2, (210, 16, 52), is 0xFFD21034, also used by
            // "wales", "panama", "mozambique", "algeria" and "maldives", and as slot 1 of "haiti"
            // and "namibia".
            case "suriname":
                colors[0] = Color.rgb(0, 114, 41);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(210, 16, 52);
                break;
            // (206, 17, 35) packs to 0xFFCE1123. Many other cases use (206, 17, 38), 0xFFCE1126,
            // which differs only in the blue byte, so an equality test on that red leaves this
            // name out.
            case "england":
                colors[0] = Color.rgb(206, 17, 35);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "gaziantep fk":
                colors[0] = ColorUtils.parseHexColor("e12230");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "cincinnati reds":
                colors[0] = Color.rgb(198, 1, 31);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "st. louis blues":
                colors[0] = Color.rgb(0, 47, 135);
                colors[1] = Color.rgb(252, 181, 20);
                break;
            // All four slots: 0xFF4F2683, white, 0xFF9E7C0C from (158, 124, 12), and black. Slot 0
            // matches "minnesota vikings".
            case "baltimore ravens":
                colors[0] = Color.rgb(79, 38, 131);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(158, 124, 12);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "defensa y justicia":
                colors[0] = ColorUtils.parseHexColor("008234");
                colors[1] = ColorUtils.parseHexColor("faf201");
                break;
            // (255, 182, 18) is 0xFFFFB612, also slot 1 of "washington redskins".
            case "pittsburgh steelers":
                colors[0] = Color.rgb(255, 182, 18);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "utrecht fc":
                colors[0] = ColorUtils.parseHexColor("D91E30");
                colors[1] = ColorUtils.parseHexColor("004797");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            // "#fd1220" has the same six digits as "fd1220" in "ajax afc" and "feyenoord" but
            // keeps its '#'. Black comes from Color.rgb.
            case "freiburg":
                colors[0] = ColorUtils.parseHexColor("#fd1220");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "fc rostov":
                colors[0] = ColorUtils.parseHexColor("FFE100");
                colors[1] = ColorUtils.parseHexColor("0050A3");
                break;
            // (0, 107, 182) is 0xFF006BB6, slot 0 both here and in "philadelphia 76ers"; slot 1 is
            // 0xFFF58426.
            case "new york knicks":
                colors[0] = Color.rgb(0, 107, 182);
                colors[1] = Color.rgb(245, 132, 38);
                break;
            case "watford fc":
                colors[0] = Color.rgb(251, 238, 35);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // (237, 41, 57) is 0xFFED2939. The pair is repeated as slots 0 and 1 of "luxembourg",
            // and the red alone is slot 2 of "france" and slot 0 of "belgium".
            case "singapore":
                colors[0] = Color.rgb(237, 41, 57);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Slot for slot, this palette equals "manchester united": 0xFFDA291C, then white. The
            // returned arrays are equal, so a caller cannot tell which of the two names produced
            // them.
            case "new york red bulls":
                colors[0] = Color.rgb(218, 41, 28);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // (17, 164, 41) is 0xFF11A429 and (234, 4, 55) is 0xFFEA0437. Slot 2, 0xFF4189DD, is
            // the value of "somalia" slot 0.
            case "eritrea":
                colors[0] = Color.rgb(17, 164, 41);
                colors[1] = Color.rgb(234, 4, 55);
                colors[2] = Color.rgb(65, 137, 221);
                break;
            case "fc tambov":
                colors[0] = ColorUtils.parseHexColor("CE1D1F");
                colors[1] = ColorUtils.parseHexColor("0869C5");
                break;
            // Slot 1, (198, 12, 48), is 0xFFC60C30. It recurs as slot 0 of "south korea", slot 1
            // of "new england patriots" and slot 2 of "chad". Slot 0 is 0xFF00338D.
            case "buffalo bills":
                colors[0] = Color.rgb(0, 51, 141);
                colors[1] = Color.rgb(198, 12, 48);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // ó is one precomposed character here. Input typed with a plain o, "talleres de
            // cordoba cat", does not match and gets the default.
            case "talleres de c\u00f3rdoba cat":
                colors[0] = ColorUtils.parseHexColor("05173b");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "villarreal cf":
                colors[0] = Color.rgb(250, 218, 40);
                colors[1] = Color.rgb(0, 81, 135);
                break;
            case "fc twente":
                colors[0] = ColorUtils.parseHexColor("E70013");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (72, 145, 217) is 0xFF4891D9, followed by opaque black and white.
            case "estonia":
                colors[0] = Color.rgb(72, 145, 217);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "rkc waalwijk":
                colors[0] = ColorUtils.parseHexColor("FEE90F");
                colors[1] = ColorUtils.parseHexColor("1161AC");
                break;
            // Unlike "brazil", slot 1 here is blue (0, 39, 118) and the yellow moves to slot 2.
            // Only slot 0 is shared with "brazil".
            case "brazil (triple)":
                colors[0] = Color.rgb(0, 156, 59);
                colors[1] = Color.rgb(0, 39, 118);
                colors[2] = Color.rgb(255, 223, 0);
                break;
            case "new york jets":
                colors[0] = Color.rgb(18, 87, 64);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // 0xFF002D72 and 0xFFFC5910, from (0, 45, 114) and (252, 89, 16).
            case "new york mets":
                colors[0] = Color.rgb(0, 45, 114);
                colors[1] = Color.rgb(252, 89, 16);
                break;
            case "heerenveen sc":
                colors[0] = ColorUtils.parseHexColor("0050A3");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "chennaiyin fc":
                colors[0] = ColorUtils.parseHexColor("1B4794");
                colors[1] = ColorUtils.parseHexColor("F9ED1A");
                break;
            // (7, 137, 48) is 0xFF078930 and (218, 18, 26) is 0xFFDA121A. Both reappear in "south
            // sudan", as slots 3 and 2, and the red is also slot 0 of "peru". Slot 1 is
            // 0xFFFCDD09.
            case "ethiopia":
                colors[0] = Color.rgb(7, 137, 48);
                colors[1] = Color.rgb(252, 221, 9);
                colors[2] = Color.rgb(218, 18, 26);
                break;
            case "alaves":
                colors[0] = Color.rgb(7, 97, 175);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Uses the same strings as "angers" below, "#ffffff" then "#000000", so the two names
            // return equal arrays.
            case "amiens":
                colors[0] = ColorUtils.parseHexColor("#ffffff");
                colors[1] = ColorUtils.parseHexColor("#000000");
                break;
            case "angers":
                colors[0] = ColorUtils.parseHexColor("#ffffff");
                colors[1] = ColorUtils.parseHexColor("#000000");
                break;
            // (205, 2, 43) is 0xFFCD022B. Slot 2, (255, 204, 0), is 0xFFFFCC00, which is also slot
            // 2 of "germany".
            case "angola":
                colors[0] = Color.rgb(205, 2, 43);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 204, 0);
                break;
            case "boston red sox":
                colors[0] = Color.rgb(210, 48, 57);
                colors[1] = Color.rgb(12, 35, 64);
                break;
            case "kerala blasters fc":
                colors[0] = ColorUtils.parseHexColor("F4E84E");
                colors[1] = ColorUtils.parseHexColor("013CA6");
                break;
            // The strings are identical to "monaco", "#ed1c24" and "#ffffff". "club necaxa" uses
            // the same digits without the '#'. The digits "29" are part of the label, so the name
            // must include them exactly.
            case "brestois 29":
                colors[0] = ColorUtils.parseHexColor("#ed1c24");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            // (239, 178, 45) is 0xFFEFB22D and (226, 61, 40) is 0xFFE23D28, with white between
            // them.
            case "bhutan":
                colors[0] = Color.rgb(239, 178, 45);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(226, 61, 40);
                break;
            // This case is the two-colour base that "real madrid (triple)" extends. Keep the two
            // in step.
            case "real madrid (blue)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 82, 159);
                break;
            // Equal, value for value, to "australia": 0xFF009C3B and 0xFFFFDF00. The two names
            // cannot be told apart by their arrays, and neither case is derived from the other, so
            // they can drift apart when one is edited.
            case "brazil":
                colors[0] = Color.rgb(0, 156, 59);
                colors[1] = Color.rgb(255, 223, 0);
                break;
            case "brighton fc":
                colors[0] = Color.rgb(0, 87, 184);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // (0, 153, 181) is 0xFF0099B5. Slot 2, (30, 181, 58), is 0xFF1EB53A, which is also
            // slot 0 of "sierra leone" and "tanzania" and slot 2 of "burundi".
            case "uzbekistan":
                colors[0] = Color.rgb(0, 153, 181);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(30, 181, 58);
                break;
            case "everton":
                colors[0] = Color.rgb(39, 68, 136);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "orlando magic":
                colors[0] = Color.rgb(0, 125, 197);
                colors[1] = Color.rgb(196, 206, 211);
                break;
            case "werder bremen":
                colors[0] = ColorUtils.parseHexColor("#1d9053");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "hertha bsc":
                colors[0] = ColorUtils.parseHexColor("#004d9e");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Identical to "indonesia": 0xFFFF0000 then white. "toronto raptors" repeats the same
            // two colours and adds black in slot 2.
            case "canada":
                colors[0] = Color.rgb(255, 0, 0);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // White first, then 0xFF00966E and 0xFFD62612, from (0, 150, 110) and (214, 38, 18).
            case "bulgaria":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 150, 110);
                colors[2] = Color.rgb(214, 38, 18);
                break;
            case "pumas unam":
                colors[0] = ColorUtils.parseHexColor("0C2453");
                colors[1] = ColorUtils.parseHexColor("CBAC58");
                break;
            // (213, 120, 0) is 0xFFD57800 and (78, 91, 49) is 0xFF4E5B31, around white.
            case "cyprus":
                colors[0] = Color.rgb(213, 120, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(78, 91, 49);
                break;
            // Slots 0 and 1 equal "toronto maple leafs", 0xFF00205B and white. Slot 2, (10, 134,
            // 61), is 0xFF0A863D.
            case "vancouver canucks":
                colors[0] = Color.rgb(0, 32, 91);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(10, 134, 61);
                break;
            // (250, 70, 22) is 0xFFFA4616, also slot 1 of "detroit tigers"; (0, 20, 137) is
            // 0xFF001489.
            case "denver broncos":
                colors[0] = Color.rgb(250, 70, 22);
                colors[1] = Color.rgb(0, 20, 137);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "cincinnati fc":
                colors[0] = Color.rgb(254, 80, 0);
                colors[1] = Color.rgb(0, 48, 135);
                break;
            case "kings xi punjab":
                colors[0] = ColorUtils.parseHexColor("ED1B24");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "hoffenheim":
                colors[0] = ColorUtils.parseHexColor("#044ec9");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "guingamp":
                colors[0] = ColorUtils.parseHexColor("#d14a43");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                colors[2] = ColorUtils.parseHexColor("#000000");
                break;
            // Only white and black are used here. Slot 1 differs from both "real madrid" and "real
            // madrid (blue)".
            case "real madrid (b/w)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "fc goa":
                colors[0] = ColorUtils.parseHexColor("FD7200");
                colors[1] = ColorUtils.parseHexColor("070F57");
                break;
            case "fc ufa":
                colors[0] = ColorUtils.parseHexColor("E31F2B");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("87C765");
                break;
            // (0, 35, 149) is 0xFF002395, also slot 1 of "bosnia and herzegovina" and slot 3 of
            // "south africa". Slot 2 is the same red as "singapore".
            case "france":
                colors[0] = Color.rgb(0, 35, 149);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(237, 41, 57);
                break;
            case "v\u00e9lez sarsfield cavs":
                colors[0] = ColorUtils.parseHexColor("0161A8");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // Packs to 0xFFCE1126, 0xFF0C1C8C and 0xFF3A7728.
            case "gambia":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(12, 28, 140);
                colors[2] = Color.rgb(58, 119, 40);
                break;
            // Slots 0 and 1 repeat "wolfsburg", and slot 2 adds black.
            case "wolfsburg (triple)":
                colors[0] = ColorUtils.parseHexColor("#65b32e");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "sparta rotterdam":
                colors[0] = ColorUtils.parseHexColor("FE0000");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            // (12, 44, 86) is 0xFF0C2C56 and (0, 92, 92) is 0xFF005C5C. Slot 2, (196, 206, 212),
            // is 0xFFC4CED4, which is also slot 1 of "colorado rockies" and slot 0 of "chicago
            // white sox".
            case "seattle mariners":
                colors[0] = Color.rgb(12, 44, 86);
                colors[1] = Color.rgb(0, 92, 92);
                colors[2] = Color.rgb(196, 206, 212);
                break;
            case "greece":
                colors[0] = Color.rgb(13, 94, 175);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // These are the same three colours, in the same order, as slots 0 to 2 of
            // "guinea-bissau", which adds black as a fourth. The values are red 0xFFCE1126, yellow
            // 0xFFFCD116 and green 0xFF009460.
            case "guinea":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(0, 148, 96);
                break;
            case "guyana":
                colors[0] = Color.rgb(0, 158, 73);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(206, 17, 38);
                break;
            case "carolina panthers":
                colors[0] = Color.rgb(0, 133, 202);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // (220, 36, 31) is 0xFFDC241F, also slot 0 of "malaysia". Slot 1 equals the yellow of
            // "barbados".
            case "timor-leste":
                colors[0] = Color.rgb(220, 36, 31);
                colors[1] = Color.rgb(255, 199, 38);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "cear\u00e1 sc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "mazatl\u00e1n fc":
                colors[0] = ColorUtils.parseHexColor("523278");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "konyaspor sk":
                colors[0] = ColorUtils.parseHexColor("00804d");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "ado den haag":
                colors[0] = ColorUtils.parseHexColor("006d2c");
                colors[1] = ColorUtils.parseHexColor("ffed00");
                break;
            // The key has two ü characters. An upper-case Ü lowercases to ü, so capitalised input
            // still matches, while "karagumruk sk" without umlauts takes the default.
            case "karag\u00fcmr\u00fck sk":
                colors[0] = ColorUtils.parseHexColor("EE2C1D");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "north korea":
                colors[0] = Color.rgb(237, 28, 39);
                colors[1] = Color.rgb(2, 79, 162);
                break;
            case "osasuna":
                colors[0] = Color.rgb(10, 52, 111);
                colors[1] = Color.rgb(217, 26, 33);
                break;
            // (0, 56, 184) is 0xFF0038B8, paired with white.
            case "israel":
                colors[0] = Color.rgb(0, 56, 184);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Four names share one palette through fall-through, so editing these colours changes
            // all four. Giving one of the names its own colours needs a separate case ending in a
            // break.
            case "jordan":
            case "kuwait":
            case "sudan":
            case "palestine":
                // The shared four pack to 0xFFCE1126, 0xFF007A3D, white and black. "iraq" and
                // "syria" use the same red, white and black, but in a different order and with a
                // different green.
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(0, 122, 61);
                colors[2] = Color.rgb(255, 255, 255);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "gimnasia cge":
                colors[0] = ColorUtils.parseHexColor("09446a");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "kolkata knight riders":
                colors[0] = ColorUtils.parseHexColor("46007A");
                colors[1] = ColorUtils.parseHexColor("F2C028");
                break;
            case "los angeles dodgers":
                colors[0] = Color.rgb(0, 90, 156);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "fc dynamo moscow":
                colors[0] = ColorUtils.parseHexColor("1E4FAB");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (12, 35, 64) is 0xFF0C2340, also in "tennessee titans", "detroit tigers" and "boston
            // red sox". (35, 97, 146) is 0xFF236192, shared with "colorado avalanche" and "seattle
            // sounders fc". (120, 190, 32) is 0xFF78BE20.
            case "minnesota timberwolves":
                colors[0] = Color.rgb(12, 35, 64);
                colors[1] = Color.rgb(35, 97, 146);
                colors[2] = Color.rgb(120, 190, 32);
                break;
            case "kosovo":
                colors[0] = Color.rgb(36, 74, 165);
                colors[1] = Color.rgb(253, 202, 11);
                break;
            case "uni\u00f3n cau":
                colors[0] = ColorUtils.parseHexColor("df1216");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (239, 43, 45) is 0xFFEF2B2D, the same as slot 0 of "norway". (0, 158, 73) is
            // 0xFF009E49, also slot 0 of "guyana".
            case "burkina faso":
                colors[0] = Color.rgb(239, 43, 45);
                colors[1] = Color.rgb(0, 158, 73);
                colors[2] = Color.rgb(252, 209, 22);
                break;
            // (158, 48, 57) is 0xFF9E3039, paired with white.
            case "latvia":
                colors[0] = Color.rgb(158, 48, 57);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "fc ural":
                colors[0] = ColorUtils.parseHexColor("F26522");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("0BAF4E");
                break;
            case "belenenses cf":
                colors[0] = ColorUtils.parseHexColor("001CFF");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // This case and "slovenia" both lead with white, then a blue and a red, but white is
            // the only value they share. Here the blue and red are 0xFF0B4EA2 and 0xFFEE1C25; in
            // "slovenia" they are 0xFF0000BF and 0xFFD50000.
            case "slovakia":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(11, 78, 162);
                colors[2] = Color.rgb(238, 28, 37);
                break;
            case "slovenia":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 191);
                colors[2] = Color.rgb(213, 0, 0);
                break;
            case "tennessee titans":
                colors[0] = Color.rgb(12, 35, 64);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(75, 146, 219);
                break;
            // (0, 99, 65) is 0xFF006341, and slot 2 is 0xFFC8102E, the red used in "detroit
            // pistons".
            case "mexico":
                colors[0] = Color.rgb(0, 99, 65);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(200, 16, 46);
                break;
            case "monaco":
                colors[0] = ColorUtils.parseHexColor("#ed1c24");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "brooklyn nets":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "bb erzurumspor":
                colors[0] = ColorUtils.parseHexColor("02306B");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "nantes":
                colors[0] = ColorUtils.parseHexColor("#1b8f3a");
                colors[1] = ColorUtils.parseHexColor("#ffd600");
                break;
            case "napoli":
                colors[0] = Color.rgb(18, 160, 215);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // (255, 204, 0) is 0xFFFFCC00, (0, 35, 125) is 0xFF00237D and (208, 20, 44) is
            // 0xFFD0142C.
            case "venezuela":
                colors[0] = Color.rgb(255, 204, 0);
                colors[1] = Color.rgb(0, 35, 125);
                colors[2] = Color.rgb(208, 20, 44);
                break;
            case "colorado rockies":
                colors[0] = Color.rgb(51, 0, 111);
                colors[1] = Color.rgb(196, 206, 212);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "norway":
                colors[0] = Color.rgb(239, 43, 45);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "feyenoord":
                colors[0] = ColorUtils.parseHexColor("fd1220");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // All four slots are filled. Slot 1, (65, 65, 65), is the grey 0xFF414141, and slot 0
            // is the 0xFFB9975B also found in "florida panthers".
            case "vegas golden knights":
                colors[0] = Color.rgb(185, 151, 91);
                colors[1] = Color.rgb(65, 65, 65);
                colors[2] = Color.rgb(200, 16, 46);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "west bromwich albion":
                colors[0] = Color.rgb(18, 47, 103);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Slot 1, (0, 103, 198), is 0xFF0067C6, also slot 0 of "nicaragua".
            case "panama":
                colors[0] = Color.rgb(210, 16, 52);
                colors[1] = Color.rgb(0, 103, 198);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "rajasthan royals":
                colors[0] = ColorUtils.parseHexColor("FE40FF");
                colors[1] = ColorUtils.parseHexColor("0833FF");
                break;
            case "vit\u00f3ria set\u00fabal fc":
                colors[0] = ColorUtils.parseHexColor("008837");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("FFE800");
                break;
            // (220, 20, 60) is 0xFFDC143C, also slot 0 of "nepal".
            case "poland":
                colors[0] = Color.rgb(220, 20, 60);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "san diego padres":
                colors[0] = Color.rgb(255, 196, 37);
                colors[1] = Color.rgb(50, 34, 17);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // (231, 0, 19) is 0xFFE70013, also slot 0 of "libya". The hex string "E70013" of "fc
            // twente" spells the same six digits.
            case "tunisia":
                colors[0] = Color.rgb(231, 0, 19);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "gil vicente fc":
                colors[0] = ColorUtils.parseHexColor("1B62B4");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("DD302A");
                break;
            // Slots 0 and 1 repeat "atletico madrid", and slot 2 adds the blue.
            case "atletico madrid (triple)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(203, 53, 36);
                colors[2] = Color.rgb(39, 46, 97);
                break;
            case "delhi capitals":
                colors[0] = ColorUtils.parseHexColor("00008B");
                colors[1] = ColorUtils.parseHexColor("EF1B23");
                break;
            case "milwaukee brewers":
                colors[0] = Color.rgb(255, 197, 47);
                colors[1] = Color.rgb(0, 70, 174);
                break;
            case "philadelphia 76ers":
                colors[0] = Color.rgb(0, 107, 182);
                colors[1] = Color.rgb(237, 23, 76);
                break;
            case "albania":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // 0xFF0000FF and 0xFFFF0000 are pure blue and pure red, after white.
            case "russia":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 255);
                colors[2] = Color.rgb(255, 0, 0);
                break;
            case "rwanda":
                colors[0] = Color.rgb(0, 161, 222);
                colors[1] = Color.rgb(250, 210, 0);
                colors[2] = Color.rgb(32, 96, 61);
                break;
            case "algeria":
                colors[0] = Color.rgb(0, 98, 51);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(210, 16, 52);
                break;
            // (198, 54, 60) is 0xFFC6363C and (12, 64, 118) is 0xFF0C4076.
            case "serbia":
                colors[0] = Color.rgb(198, 54, 60);
                colors[1] = Color.rgb(12, 64, 118);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "el salvador":
                colors[0] = Color.rgb(15, 71, 175);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "udinese calcio":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // (5, 16, 30) is 0xFF05101E and (90, 90, 90) is the grey 0xFF5A5A5A.
            case "new york yankees":
                colors[0] = Color.rgb(5, 16, 30);
                colors[1] = Color.rgb(90, 90, 90);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "bengaluru fc":
                colors[0] = ColorUtils.parseHexColor("2A479E");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (0, 82, 147) is 0xFF005293. (254, 203, 0) is 0xFFFECB00, also used in "bosnia and
            // herzegovina", "chad" and "myanmar".
            case "sweden":
                colors[0] = Color.rgb(0, 82, 147);
                colors[1] = Color.rgb(254, 203, 0);
                break;
            // All four slots are filled: 0xFF041E42, white, 0xFF0A94F0 and 0xFFC1112C.
            case "winnipeg jets":
                colors[0] = Color.rgb(4, 30, 66);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(10, 148, 240);
                colors[3] = Color.rgb(193, 17, 44);
                break;
            case "philadelphia union":
                colors[0] = Color.rgb(80, 145, 205);
                colors[1] = Color.rgb(254, 184, 0);
                colors[2] = Color.rgb(0, 45, 86);
                break;
            // All four slots are filled: 0xFF00534E, 0xFFEB7400, 0xFF8D153A and 0xFFFFBE29.
            case "sri lanka":
                colors[0] = Color.rgb(0, 83, 78);
                colors[1] = Color.rgb(235, 116, 0);
                colors[2] = Color.rgb(141, 21, 58);
                colors[3] = Color.rgb(255, 190, 41);
                break;
            case "turkey":
                colors[0] = Color.rgb(227, 10, 23);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "andorra":
                colors[0] = Color.rgb(208, 16, 58);
                colors[1] = Color.rgb(254, 223, 0);
                colors[2] = Color.rgb(0, 24, 168);
                break;
            case "southampton":
                colors[0] = Color.rgb(215, 25, 32);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "finland":
                colors[0] = Color.rgb(0, 53, 128);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // (222, 57, 8) is 0xFFDE3908 and (255, 231, 0) is 0xFFFFE700, with black last.
            case "uganda":
                colors[0] = Color.rgb(222, 57, 8);
                colors[1] = Color.rgb(255, 231, 0);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // The slots are written in the order 2, 1, 0, but the index decides position, not the
            // statement order. So slot 0 ends up black (0xFF000000) and the orange comes last.
            // This palette shares no colour with "valencia cf".
            case "valencia cf (fans)":
                colors[2] = Color.rgb(253, 109, 7);
                colors[1] = Color.rgb(255, 255, 255);
                colors[0] = Color.rgb(0, 0, 0);
                break;
            case "toulouse":
                colors[0] = ColorUtils.parseHexColor("#3e2c56");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "los angeles clippers":
                colors[0] = Color.rgb(200, 16, 46);
                colors[1] = Color.rgb(29, 66, 148);
                break;
            // (19, 74, 142) is 0xFF134A8E, paired with white.
            case "toronto blue jays":
                colors[0] = Color.rgb(19, 74, 142);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "minnesota twins":
                colors[0] = Color.rgb(0, 43, 92);
                colors[1] = Color.rgb(211, 17, 69);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "denizlispor fk":
                colors[0] = ColorUtils.parseHexColor("00a650");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "leicester city":
                colors[0] = Color.rgb(0, 83, 160);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "zenit saint petersburg":
                colors[0] = ColorUtils.parseHexColor("019EE0");
                colors[1] = ColorUtils.parseHexColor("0117BB");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "as roma":
                colors[0] = Color.rgb(240, 188, 66);
                colors[1] = Color.rgb(143, 38, 51);
                break;
            case "fc arsenal tula":
                colors[0] = ColorUtils.parseHexColor("E31F2B");
                colors[1] = ColorUtils.parseHexColor("FFD400");
                break;
            case "coritiba fc":
                colors[0] = ColorUtils.parseHexColor("06563D");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "heracles almelo":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            // (0, 0, 214) is 0xFF0000D6 and (255, 177, 0) is 0xFFFFB100.
            case "armenia":
                colors[0] = Color.rgb(255, 0, 0);
                colors[1] = Color.rgb(0, 0, 214);
                colors[2] = Color.rgb(255, 177, 0);
                break;
            case "arsenal":
                colors[0] = Color.rgb(219, 0, 7);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "panathinaikos bc":
                colors[0] = ColorUtils.parseHexColor("00793F");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "caykur rizespor fk":
                colors[0] = ColorUtils.parseHexColor("008bd0");
                colors[1] = ColorUtils.parseHexColor("009430");
                break;
            // All four slots are filled: 0xFF198A00, 0xFFDE2010, black and 0xFFEF7D00. The red
            // (222, 32, 16) is also slot 2 of "zimbabwe".
            case "zambia":
                colors[0] = Color.rgb(25, 138, 0);
                colors[1] = Color.rgb(222, 32, 16);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(239, 125, 0);
                break;
            case "marseille":
                colors[0] = ColorUtils.parseHexColor("#00ACEC");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                colors[2] = ColorUtils.parseHexColor("#2360A5");
                break;
            // Slots 0 and 1 repeat "liverpool", and slot 2 adds yellow.
            case "liverpool (triple)":
                colors[0] = Color.rgb(200, 16, 46);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(246, 235, 97);
                break;
            case "carolina hurricanes":
                colors[0] = Color.rgb(226, 24, 54);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "new orleans saints":
                colors[0] = Color.rgb(211, 188, 141);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // (0, 106, 68) is 0xFF006A44. (193, 39, 45) is 0xFFC1272D, also slot 0 of "morocco".
            case "lithuania":
                colors[0] = Color.rgb(253, 185, 19);
                colors[1] = Color.rgb(0, 106, 68);
                colors[2] = Color.rgb(193, 39, 45);
                break;
            case "kayserispor sk":
                colors[0] = ColorUtils.parseHexColor("cc0001");
                colors[1] = ColorUtils.parseHexColor("ffcc00");
                break;
            case "mar\u00edtimo cs":
                colors[0] = ColorUtils.parseHexColor("E0000A");
                colors[1] = ColorUtils.parseHexColor("126434");
                break;
            case "austria":
                colors[0] = Color.rgb(238, 2, 25);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "kyrgyz republic":
                colors[0] = Color.rgb(232, 17, 45);
                colors[1] = Color.rgb(253, 239, 0);
                break;
            case "ava\u00ed fc":
                colors[0] = ColorUtils.parseHexColor("00AFD5");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "aves cd":
                colors[0] = ColorUtils.parseHexColor("D50000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (252, 209, 22) is 0xFFFCD116, (0, 56, 147) is 0xFF003893 and (206, 17, 38) is
            // 0xFFCE1126. "cabo verde" uses the same blue and red, in slots 0 and 2, with white
            // between them.
            case "columbia":
                colors[0] = Color.rgb(252, 209, 22);
                colors[1] = Color.rgb(0, 56, 147);
                colors[2] = Color.rgb(206, 17, 38);
                break;
            case "tampa bay rays":
                colors[0] = Color.rgb(9, 44, 92);
                colors[1] = Color.rgb(143, 188, 230);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "tigre cat":
                colors[0] = ColorUtils.parseHexColor("D60029");
                colors[1] = ColorUtils.parseHexColor("004A90");
                break;
            case "seattle seahawks":
                colors[0] = Color.rgb(0, 34, 68);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(105, 190, 40);
                break;
            case "colorado rapids":
                colors[0] = Color.rgb(150, 10, 44);
                colors[1] = Color.rgb(139, 184, 232);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // White is parsed from "ffffff", while black is built with Color.rgb. The é in the key
            // must be the precomposed character.
            case "atl\u00e9tico mineiro cam":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "congo dr":
                colors[0] = Color.rgb(0, 127, 255);
                colors[1] = Color.rgb(206, 16, 33);
                colors[2] = Color.rgb(247, 214, 24);
                break;
            case "santa clara cd":
                colors[0] = ColorUtils.parseHexColor("e1252a");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "club tijuana":
                colors[0] = ColorUtils.parseHexColor("ed1b26");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            // All four slots are filled. Slot 1, (251, 208, 21), is 0xFFFBD015, one step below the
            // (252, 209, 22) of other cases in every channel. Slot 3 is 0xFF00A3DD.
            case "tanzania":
                colors[0] = Color.rgb(30, 181, 58);
                colors[1] = Color.rgb(251, 208, 21);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(0, 163, 221);
                break;
            case "los angeles angels":
                colors[0] = Color.rgb(186, 0, 33);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // All four slots are filled; slot 1, (241, 190, 72), is 0xFFF1BE48.
            case "calgary flames":
                colors[0] = Color.rgb(200, 16, 46);
                colors[1] = Color.rgb(241, 190, 72);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(255, 255, 255);
                break;
            case "indonesia":
                colors[0] = Color.rgb(255, 0, 0);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "alba berlin":
                colors[0] = ColorUtils.parseHexColor("002652");
                colors[1] = ColorUtils.parseHexColor("FFD100");
                break;
            case "willem ii tilburg":
                colors[0] = ColorUtils.parseHexColor("c72c27");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("0a2245");
                break;
            case "scotland":
                colors[0] = Color.rgb(0, 101, 189);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "gr\u00eamio fbpa":
                colors[0] = ColorUtils.parseHexColor("0d80bf");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "honduras":
                colors[0] = Color.rgb(0, 115, 207);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // All four slots are filled: 0xFFC52032, 0xFFC2912C, black and white.
            case "ottawa senators":
                colors[0] = Color.rgb(197, 32, 50);
                colors[1] = Color.rgb(194, 145, 44);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(255, 255, 255);
                break;
            // The hyphen is part of the key, so "atlético pr" with a space does not match.
            case "atl\u00e9tico-pr":
                colors[0] = ColorUtils.parseHexColor("B10003");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "union berlin":
                colors[0] = ColorUtils.parseHexColor("#EC121E");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "famalic\u00e3o fc":
                colors[0] = ColorUtils.parseHexColor("022BFC");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "north macedonia":
                colors[0] = Color.rgb(210, 0, 0);
                colors[1] = Color.rgb(255, 230, 0);
                break;
            case "san marino":
                colors[0] = Color.rgb(0, 130, 195);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "ukraine":
                colors[0] = Color.rgb(0, 91, 187);
                colors[1] = Color.rgb(255, 213, 0);
                break;
            case "godoy cruz cdgcat":
                colors[0] = ColorUtils.parseHexColor("3578E5");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // Black leads here, as opaque 0xFF000000. (0, 171, 201) is 0xFF00ABC9, and (250, 224,
            // 66) is 0xFFFAE042, also slot 1 of "belgium".
            case "bahamas":
                colors[0] = Color.rgb(0, 0, 0);
                colors[1] = Color.rgb(0, 171, 201);
                colors[2] = Color.rgb(250, 224, 66);
                break;
            case "bahrain":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "club brugge kv":
                colors[0] = ColorUtils.parseHexColor("0079C0");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            // 0xFFDD1B2C, 0xFF0066B3 and 0xFFFED400, from (221, 27, 44), (0, 102, 179) and (254,
            // 212, 0).
            case "mongolia":
                colors[0] = Color.rgb(221, 27, 44);
                colors[1] = Color.rgb(0, 102, 179);
                colors[2] = Color.rgb(254, 212, 0);
                break;
            case "rio ave fc":
                colors[0] = ColorUtils.parseHexColor("009133");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "liechtenstein":
                colors[0] = Color.rgb(0, 43, 127);
                colors[1] = Color.rgb(206, 17, 38);
                break;
            case "arsenal de sarand\u00ed fc":
                colors[0] = ColorUtils.parseHexColor("20AFD8");
                colors[1] = ColorUtils.parseHexColor("EF2020");
                break;
            // Unlike most "(triple)" cases, this does not keep the base's slot 1. "ajax afc" has
            // white in slot 1; here slot 1 is black and white moves to slot 2.
            case "ajax afc (triple)":
                colors[0] = ColorUtils.parseHexColor("fd1220");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            // (2, 73, 48) is 0xFF024930 and (175, 35, 36) is 0xFFAF2324.
            case "minnesota wild":
                colors[0] = Color.rgb(2, 73, 48);
                colors[1] = Color.rgb(175, 35, 36);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "los angeles chargers":
                colors[0] = Color.rgb(0, 42, 94);
                colors[1] = Color.rgb(255, 194, 14);
                colors[2] = Color.rgb(0, 128, 198);
                break;
            case "asvel bc":
                colors[0] = ColorUtils.parseHexColor("00863C");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "vvv-venlo":
                colors[0] = ColorUtils.parseHexColor("ffed00");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "los angeles kings":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "toronto fc":
                colors[0] = Color.rgb(227, 25, 55);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "fc pune city":
                colors[0] = ColorUtils.parseHexColor("F8971C");
                colors[1] = ColorUtils.parseHexColor("693D97");
                break;
            // All four slots are filled: 0xFF006778, 0xFFD7A22A, white and black.
            case "jacksonville jaguars":
                colors[0] = Color.rgb(0, 103, 120);
                colors[1] = Color.rgb(215, 162, 42);
                colors[2] = Color.rgb(255, 255, 255);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "g\u00f6ztepe sk":
                colors[0] = ColorUtils.parseHexColor("e82029");
                colors[1] = ColorUtils.parseHexColor("fbc707");
                break;
            // Uses the same strings as "feyenoord", "fd1220" and "ffffff". "ajax afc (triple)"
            // keeps slot 0 but not slot 1.
            case "ajax afc":
                colors[0] = ColorUtils.parseHexColor("fd1220");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "montpellier":
                colors[0] = ColorUtils.parseHexColor("#F36F21");
                colors[1] = ColorUtils.parseHexColor("#005CA6");
                break;
            case "orlando city sc":
                colors[0] = Color.rgb(97, 37, 158);
                colors[1] = Color.rgb(255, 226, 147);
                break;
            case "acf fiorentina":
                colors[0] = Color.rgb(72, 46, 146);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(236, 28, 35);
                break;
            // This is a key separate from "malaysia". It returns two colours, 0xFFFFD100 and
            // black, while "malaysia" returns four with that yellow last.
            case "malaysia (fc)":
                colors[0] = Color.rgb(255, 209, 0);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "bragantino fc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "los angeles lakers":
                colors[0] = Color.rgb(85, 37, 130);
                colors[1] = Color.rgb(253, 185, 3);
                break;
            case "real valladolid":
                colors[0] = Color.rgb(85, 37, 130);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // (204, 0, 0) is 0xFFCC0000, also slot 0 of "northern ireland" and "tajikistan". (0,
            // 153, 0) is 0xFF009900, also slot 2 of "afghanistan".
            case "belarus":
                colors[0] = Color.rgb(204, 0, 0);
                colors[1] = Color.rgb(0, 153, 0);
                break;
            case "belgium":
                colors[0] = Color.rgb(237, 41, 57);
                colors[1] = Color.rgb(250, 224, 66);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // All four slots are filled: 0xFF319208, 0xFFFFD200, 0xFFDE2010 and black.
            case "zimbabwe":
                colors[0] = Color.rgb(49, 146, 8);
                colors[1] = Color.rgb(255, 210, 0);
                colors[2] = Color.rgb(222, 32, 16);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "mauritania":
                colors[0] = Color.rgb(0, 166, 73);
                colors[1] = Color.rgb(203, 5, 43);
                colors[2] = Color.rgb(255, 225, 66);
                break;
            case "pfc sochi":
                colors[0] = ColorUtils.parseHexColor("005BAB");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "san jose sharks":
                colors[0] = Color.rgb(0, 109, 117);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "uruguay":
                colors[0] = Color.rgb(0, 56, 168);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // 0xFF000099 and 0xFFCC0000, from (0, 0, 153) and (204, 0, 0).
            case "cambodia":
                colors[0] = Color.rgb(0, 0, 153);
                colors[1] = Color.rgb(204, 0, 0);
                break;
            case "cameroon":
                colors[0] = Color.rgb(0, 122, 94);
                colors[1] = Color.rgb(206, 17, 38);
                colors[2] = Color.rgb(252, 209, 22);
                break;
            case "fortaleza ec":
                colors[0] = ColorUtils.parseHexColor("0D5AA5");
                colors[1] = ColorUtils.parseHexColor("E31D1A");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "guatemala":
                colors[0] = Color.rgb(86, 149, 221);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "san francisco giants":
                colors[0] = Color.rgb(253, 90, 30);
                colors[1] = Color.rgb(39, 37, 31);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "atl\u00e9tico san luis":
                colors[0] = ColorUtils.parseHexColor("D20000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "estudiantes edelp":
                colors[0] = ColorUtils.parseHexColor("E60000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "tucum\u00e1n cat":
                colors[0] = ColorUtils.parseHexColor("62bcf1");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "pittsburgh pirates":
                colors[0] = Color.rgb(253, 184, 39);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "tondela fc":
                colors[0] = ColorUtils.parseHexColor("0BA13E");
                colors[1] = ColorUtils.parseHexColor("FFEE00");
                break;
            case "bosnia and herzegovina":
                colors[0] = Color.rgb(254, 203, 0);
                colors[1] = Color.rgb(0, 35, 149);
                break;
            case "alanyaspor fk":
                colors[0] = ColorUtils.parseHexColor("f58220");
                colors[1] = ColorUtils.parseHexColor("42a13f");
                break;
            case "dallas mavericks":
                colors[0] = Color.rgb(0, 83, 188);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "corinthians sc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "georgia":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(252, 0, 0);
                break;
            // Black leads at 0xFF000000, then 0xFFFF0000 and 0xFFFFCC00.
            case "germany":
                colors[0] = Color.rgb(0, 0, 0);
                colors[1] = Color.rgb(255, 0, 0);
                colors[2] = Color.rgb(255, 204, 0);
                break;
            case "golden state warriors":
                colors[0] = Color.rgb(29, 66, 138);
                colors[1] = Color.rgb(255, 199, 44);
                break;
            case "wolfsburg":
                colors[0] = ColorUtils.parseHexColor("#65b32e");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "river plate carp":
                colors[0] = ColorUtils.parseHexColor("eb192e");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (147, 147, 147) is the grey 0xFF939393.
            case "oakland raiders":
                colors[0] = Color.rgb(147, 147, 147);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "braga sc":
                colors[0] = ColorUtils.parseHexColor("bb2822");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "az alkmaar":
                colors[0] = ColorUtils.parseHexColor("db0021");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "mumbai city fc":
                colors[0] = ColorUtils.parseHexColor("092265");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "pec zwolle":
                colors[0] = ColorUtils.parseHexColor("1858B0");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "flamengo crf":
                colors[0] = ColorUtils.parseHexColor("C3281E");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "inter milan":
                colors[0] = Color.rgb(0, 104, 168);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "mainz 05":
                colors[0] = ColorUtils.parseHexColor("#ed1c24");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "juventus":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                // Slot 2 is built with ColorUtils.rgb, the only call to that method in this
                // switch. Every other decimal triple goes through Color.rgb.
                colors[2] = ColorUtils.rgb(254, 199, 46);
                break;
            // (253, 32, 40) is 0xFFFD2028 and (28, 28, 247) is 0xFF1C1CF7.
            case "usa":
                colors[0] = Color.rgb(253, 32, 40);
                colors[1] = Color.rgb(28, 28, 247);
                break;
            case "chad":
                colors[0] = Color.rgb(0, 38, 100);
                colors[1] = Color.rgb(254, 203, 0);
                colors[2] = Color.rgb(198, 12, 48);
                break;
            case "cuba":
                colors[0] = Color.rgb(207, 20, 43);
                colors[1] = Color.rgb(0, 42, 143);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // (35, 159, 64) is 0xFF239F40 and (218, 0, 0) is 0xFFDA0000.
            case "iran":
                colors[0] = Color.rgb(35, 159, 64);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(218, 0, 0);
                break;
            // Two names share this palette through fall-through, so an edit here applies to both.
            case "iraq":
            // Slot 3 below, (0, 158, 96), is 0xFF009E60. It is also slot 0 of "gabon" and slot 2
            // of "ivory coast".
            case "syria":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(0, 158, 96);
                break;
            case "koln":
                colors[0] = ColorUtils.parseHexColor("#ED1C23");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Slot 2, (0, 40, 104), is 0xFF002868, also slot 0 of "tampa bay lightning".
            case "laos":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 40, 104);
                break;
            case "lens":
                colors[0] = ColorUtils.parseHexColor("#ec1c24");
                colors[1] = ColorUtils.parseHexColor("#fff200");
                break;
            case "mali":
                colors[0] = Color.rgb(20, 181, 58);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(206, 17, 38);
                break;
            case "metz":
                colors[0] = ColorUtils.parseHexColor("#b82127");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                colors[2] = ColorUtils.parseHexColor("#000000");
                break;
            case "nice":
                colors[0] = ColorUtils.parseHexColor("#ed1c24");
                colors[1] = ColorUtils.parseHexColor("#000000");
                break;
            // (0, 128, 0) is 0xFF008000 and (219, 22, 27) is 0xFFDB161B.
            case "oman":
                colors[0] = Color.rgb(0, 128, 0);
                colors[1] = Color.rgb(219, 22, 27);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "peru":
                colors[0] = Color.rgb(218, 18, 26);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "spal":
                colors[0] = Color.rgb(54, 151, 196);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // 0xFF006A4D, 0xFFFFCF00 and 0xFFD30731.
            case "togo":
                colors[0] = Color.rgb(0, 106, 77);
                colors[1] = Color.rgb(255, 207, 0);
                colors[2] = Color.rgb(211, 7, 49);
                break;
            case "atalanta":
                colors[0] = Color.rgb(3, 113, 184);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "club am\u00e9rica":
                colors[0] = ColorUtils.parseHexColor("ffeb00");
                colors[1] = ColorUtils.parseHexColor("181872");
                break;
            case "sporting cp":
                colors[0] = ColorUtils.parseHexColor("008057");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "cleveland indians":
                colors[0] = Color.rgb(19, 51, 90);
                colors[1] = Color.rgb(213, 31, 56);
                break;
            // The key has ç as a Unicode escape. This case mixes "FFF200" with a Color.rgb black,
            // while the "(triple)" case writes its black as "000000".
            case "fenerbah\u00e7e sk":
                colors[0] = ColorUtils.parseHexColor("FFF200");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // Slots 0 and 1 are the same as "fc barcelona" and the default. Slots 2 and 3 are the
            // same as "fc barcelona (catalan)". The three cases and the default have to be edited
            // together to stay consistent.
            case "fc barcelona (quad)":
                colors[0] = Color.rgb(0, 77, 152);
                colors[1] = Color.rgb(168, 19, 62);
                colors[2] = Color.rgb(255, 237, 2);
                colors[3] = Color.rgb(219, 0, 48);
                break;
            // Slot 1 is a blue that "fenerbahçe sk" does not have, and the base's black moves to
            // slot 2. Only slot 0 is shared.
            case "fenerbah\u00e7e sk (triple)":
                colors[0] = ColorUtils.parseHexColor("FFF200");
                colors[1] = ColorUtils.parseHexColor("005BAB");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "guadalajara cd":
                colors[0] = ColorUtils.parseHexColor("e2141d");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("1461A8");
                break;
            case "real salt lake":
                colors[0] = Color.rgb(179, 8, 56);
                colors[1] = Color.rgb(1, 58, 129);
                colors[2] = Color.rgb(245, 231, 0);
                break;
            case "monchengladbach":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // (237, 28, 36) is 0xFFED1C24 and (0, 166, 81) is 0xFF00A651.
            case "lebanon":
                colors[0] = Color.rgb(237, 28, 36);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 166, 81);
                break;
            case "maccabi tel aviv bc":
                colors[0] = ColorUtils.parseHexColor("F1CC23");
                colors[1] = ColorUtils.parseHexColor("224FA0");
                break;
            case "strasbourg":
                colors[0] = ColorUtils.parseHexColor("#009fe3");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                colors[2] = ColorUtils.parseHexColor("#004996");
                break;
            case "leipzig":
                colors[0] = ColorUtils.parseHexColor("#ff0000");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "bolivia":
                colors[0] = Color.rgb(213, 43, 30);
                colors[1] = Color.rgb(249, 227, 0);
                colors[2] = Color.rgb(0, 121, 52);
                break;
            // All four slots are filled: 0xFFDC241F, white, 0xFF0035AD and 0xFFFFD100.
            case "malaysia":
                colors[0] = Color.rgb(220, 36, 31);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 53, 173);
                colors[3] = Color.rgb(255, 209, 0);
                break;
            case "lesotho":
                colors[0] = Color.rgb(0, 32, 159);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 149, 67);
                break;
            // (210, 16, 52) is 0xFFD21034 and (0, 126, 58) is 0xFF007E3A; the green also appears
            // in "madagascar".
            case "maldives":
                colors[0] = Color.rgb(210, 16, 52);
                colors[1] = Color.rgb(0, 126, 58);
                break;
            case "colorado avalanche":
                colors[0] = Color.rgb(111, 38, 61);
                colors[1] = Color.rgb(35, 97, 146);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "paris saint-germain":
                colors[0] = ColorUtils.parseHexColor("#004170");
                colors[1] = ColorUtils.parseHexColor("#e30613");
                break;
            case "aruba":
                colors[0] = Color.rgb(1, 159, 220);
                colors[1] = Color.rgb(253, 243, 21);
                break;
            case "benin":
                colors[0] = Color.rgb(0, 135, 81);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(232, 17, 45);
                break;
            case "chile":
                colors[0] = Color.rgb(213, 43, 30);
                colors[1] = Color.rgb(0, 57, 166);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "china":
                colors[0] = Color.rgb(222, 41, 16);
                colors[1] = Color.rgb(255, 222, 0);
                break;
            case "congo":
                colors[0] = Color.rgb(0, 149, 67);
                colors[1] = Color.rgb(251, 222, 74);
                colors[2] = Color.rgb(226, 36, 31);
                break;
            case "dijon":
                colors[0] = ColorUtils.parseHexColor("#d3072a");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            // Identical to "yemen": 0xFFCE1126, white, then black. "iraq" and "syria" start with
            // the same three colours and add a green.
            case "egypt":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "gabon":
                colors[0] = Color.rgb(0, 158, 96);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(58, 117, 196);
                break;
            case "genoa":
                colors[0] = Color.rgb(173, 25, 25);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Slot 2, (0, 107, 63), is 0xFF006B3F, after the red and yellow shared with "guinea".
            case "ghana":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(0, 107, 63);
                break;
            case "haiti":
                colors[0] = Color.rgb(0, 32, 159);
                colors[1] = Color.rgb(210, 16, 52);
                break;
            case "bayern munchen":
                colors[0] = ColorUtils.parseHexColor("#f30107");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // (255, 153, 51) is 0xFFFF9933 and (18, 136, 7) is 0xFF128807.
            case "india":
                colors[0] = Color.rgb(255, 153, 51);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(18, 136, 7);
                break;
            case "italy":
                colors[0] = Color.rgb(0, 140, 69);
                // Slot 1 is an off-white, 0xFFF4F5F0, not 0xFFFFFFFF. A test against pure white
                // does not pick it out.
                colors[1] = Color.rgb(244, 245, 240);
                colors[2] = Color.rgb(205, 33, 42);
                break;
            // (34, 42, 150) is 0xFF222A96 and (0, 160, 230) is 0xFF00A0E6.
            case "japan":
                colors[0] = Color.rgb(34, 42, 150);
                colors[1] = Color.rgb(0, 160, 230);
                break;
            case "deportivo la coruna":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(44, 109, 252);
                break;
            // All four slots are filled: 0xFF006600, 0xFFBB0000, black and white. The green is
            // also slot 0 of "pakistan".
            case "kenya":
                colors[0] = Color.rgb(0, 102, 0);
                colors[1] = Color.rgb(187, 0, 0);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(255, 255, 255);
                break;
            case "lazio":
                colors[0] = Color.rgb(135, 216, 247);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "lecce":
                colors[0] = Color.rgb(237, 27, 35);
                colors[1] = Color.rgb(255, 242, 0);
                break;
            case "libya":
                colors[0] = Color.rgb(231, 0, 19);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(35, 158, 70);
                break;
            case "lille":
                colors[0] = ColorUtils.parseHexColor("#DF2017");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "malta":
                colors[0] = Color.rgb(207, 20, 43);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // (220, 20, 60) is 0xFFDC143C, the same as "poland"; (0, 56, 147) is 0xFF003893.
            case "nepal":
                colors[0] = Color.rgb(220, 20, 60);
                colors[1] = Color.rgb(0, 56, 147);
                break;
            case "niger":
                colors[0] = Color.rgb(224, 82, 6);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(13, 176, 43);
                break;
            case "nimes":
                colors[0] = ColorUtils.parseHexColor("#E5010B");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "parma":
                colors[0] = Color.rgb(27, 64, 148);
                colors[1] = Color.rgb(255, 210, 0);
                break;
            // (152, 29, 70) is 0xFF981D46, paired with white.
            case "qatar":
                colors[0] = Color.rgb(152, 29, 70);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "reims":
                colors[0] = ColorUtils.parseHexColor("#ee2223");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            // (198, 11, 30) is 0xFFC60B1E and (255, 196, 0) is 0xFFFFC400.
            case "spain":
                colors[0] = Color.rgb(198, 11, 30);
                colors[1] = Color.rgb(255, 196, 0);
                break;
            case "wales":
                colors[0] = Color.rgb(210, 16, 52);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 171, 57);
                break;
            case "yemen":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "brescia":
                colors[0] = Color.rgb(0, 92, 168);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "santos laguna":
                colors[0] = ColorUtils.parseHexColor("008166");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (140, 38, 51) is 0xFF8C2633 and (226, 214, 181) is 0xFFE2D6B5.
            case "arizona coyotes":
                colors[0] = Color.rgb(140, 38, 51);
                colors[1] = Color.rgb(226, 214, 181);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "sheffield united":
                colors[0] = Color.rgb(238, 39, 55);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "dallas cowboys":
                colors[0] = Color.rgb(0, 53, 148);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "quer\u00e9taro fc":
                colors[0] = ColorUtils.parseHexColor("005daa");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "liberia":
                colors[0] = Color.rgb(191, 10, 48);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "yeni malatyaspor fk":
                colors[0] = ColorUtils.parseHexColor("f4e400");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            // (210, 23, 31) is 0xFFD2171F and (0, 38, 140) is 0xFF00268C.
            case "costa rica":
                colors[0] = Color.rgb(210, 23, 31);
                colors[1] = Color.rgb(0, 38, 140);
                break;
            // Slot 1 here is (104, 1, 154), which differs from the blue (0, 82, 159) used by "real
            // madrid (blue)" and "real madrid (triple)".
            case "real madrid":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(104, 1, 154);
                break;
            case "hatayspor fk":
                colors[0] = ColorUtils.parseHexColor("AC232B");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "portland trail blazers":
                colors[0] = Color.rgb(208, 3, 40);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "chicago bears":
                colors[0] = Color.rgb(200, 56, 3);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "chicago bulls":
                colors[0] = Color.rgb(210, 6, 31);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "newcastle united":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // All four slots are filled: 0xFF007ABC, white, 0xFFDD3214 and black.
            case "sampdoria uc":
                colors[0] = Color.rgb(0, 122, 188);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(221, 50, 20);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "pa\u00e7os de ferreira fc":
                colors[0] = ColorUtils.parseHexColor("01934A");
                colors[1] = ColorUtils.parseHexColor("F4EC07");
                break;
            // (251, 9, 11) is 0xFFFB090B; "ac milan (triple)" repeats both values and adds white.
            case "ac milan":
                colors[0] = Color.rgb(251, 9, 11);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "burnley":
                colors[0] = Color.rgb(108, 29, 69);
                colors[1] = Color.rgb(153, 214, 234);
                break;
            case "burundi":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(30, 181, 58);
                break;
            case "kansas city chiefs":
                colors[0] = Color.rgb(227, 24, 55);
                colors[1] = Color.rgb(255, 184, 28);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "cincinnati bengals":
                colors[0] = Color.rgb(251, 79, 20);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // "#0e00f7" has the same six digits as "0e00f7" in "porto fc", written here with a
            // '#'.
            case "schalke 04":
                colors[0] = ColorUtils.parseHexColor("#0e00f7");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Slots 0 and 1 repeat "athletic bilbao", and slot 2 adds green.
            case "athletic bilbao (fans)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(238, 37, 35);
                colors[2] = Color.rgb(1, 174, 61);
                break;
            case "hellas verona":
                colors[0] = Color.rgb(0, 83, 149);
                colors[1] = Color.rgb(255, 231, 74);
                break;
            // Identical to "new jersey devils": 0xFFCE1126, black, then white.
            case "trinidad and tobago":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "granada cf":
                colors[0] = Color.rgb(166, 27, 43);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "atlas fc":
                colors[0] = ColorUtils.parseHexColor("ec1c24");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "antalyaspor":
                colors[0] = ColorUtils.parseHexColor("eb232c");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "northeast united fc":
                colors[0] = ColorUtils.parseHexColor("E51B24");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "groningen fc":
                colors[0] = ColorUtils.parseHexColor("008F5A");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "fc anzhi":
                colors[0] = ColorUtils.parseHexColor("00A650");
                colors[1] = ColorUtils.parseHexColor("FFE100");
                break;
            // (0, 154, 73) is 0xFF009A49. (255, 121, 0) is 0xFFFF7900, also slot 1 of "tampa bay
            // buccaneers".
            case "republic of ireland":
                colors[0] = Color.rgb(0, 154, 73);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(255, 121, 0);
                break;
            case "lorient":
                colors[0] = ColorUtils.parseHexColor("#f58113");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                colors[2] = ColorUtils.parseHexColor("#000000");
                break;
            case "fc emmen":
                colors[0] = ColorUtils.parseHexColor("e43b3b");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "san jose earthquakes":
                colors[0] = Color.rgb(0, 61, 165);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // This is a separate key from "zenit saint petersburg", with different colours. Which
            // palette applies depends only on the exact string the caller passes.
            case "fc zenit":
                colors[0] = ColorUtils.parseHexColor("177ff9");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = ColorUtils.parseHexColor("012B5D");
                break;
            case "argentinos juniors":
                colors[0] = ColorUtils.parseHexColor("fb0b0e");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // Black leads here, parsed from "#000000", and white comes last, built with Color.rgb.
            case "leverkusen":
                colors[0] = ColorUtils.parseHexColor("#000000");
                colors[1] = ColorUtils.parseHexColor("#e32221");
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "cagliari calcio":
                colors[0] = Color.rgb(0, 35, 80);
                colors[1] = Color.rgb(173, 0, 42);
                break;
            case "fortuna sittard":
                colors[0] = ColorUtils.parseHexColor("00684c");
                colors[1] = ColorUtils.parseHexColor("ffe500");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            // (218, 37, 29) is 0xFFDA251D, the same six digits as "#da251d" in "dusseldorf". (255,
            // 255, 0) is 0xFFFFFF00.
            case "vietnam":
                colors[0] = Color.rgb(218, 37, 29);
                colors[1] = Color.rgb(255, 255, 0);
                break;
            // Slots 0 and 1 repeat "famalicão fc", and slot 2 adds the yellow.
            case "famalic\u00e3o fc (triple)":
                colors[0] = ColorUtils.parseHexColor("022BFC");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("F6C701");
                break;
            case "san antonio spurs":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "kas\u0131mpa\u015fa sk":
                colors[0] = ColorUtils.parseHexColor("2f4ba6");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "atlanta braves":
                colors[0] = Color.rgb(206, 17, 65);
                colors[1] = Color.rgb(19, 39, 79);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "cleveland cavaliers":
                colors[0] = Color.rgb(255, 175, 0);
                colors[1] = Color.rgb(143, 0, 58);
                break;
            case "arizona cardinals":
                colors[0] = Color.rgb(178, 3, 58);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "miami marlins":
                colors[0] = Color.rgb(0, 163, 224);
                colors[1] = Color.rgb(255, 102, 0);
                break;
            // Slot 2, (0, 161, 222), is 0xFF00A1DE, also slot 0 of "rwanda".
            case "luxembourg":
                colors[0] = Color.rgb(237, 41, 57);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 161, 222);
                break;
            case "frankfurt":
                colors[0] = ColorUtils.parseHexColor("#e1000f");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = ColorUtils.parseHexColor("#000000");
                break;
            // Slots 0 and 1 repeat "paderborn", and slot 2 adds black.
            case "paderborn (triple)":
                colors[0] = ColorUtils.parseHexColor("#0065A5");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // This is a separate key from "valencia cf", with unrelated colours. "valencia bc
            // (catalan)" builds on this case.
            case "valencia bc":
                colors[0] = ColorUtils.parseHexColor("FF6C00");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            // (255, 223, 28) is 0xFFFFDF1C and (238, 53, 36) is 0xFFEE3524.
            case "valencia cf":
                colors[0] = Color.rgb(255, 223, 28);
                colors[1] = Color.rgb(238, 53, 36);
                break;
            case "hannover 96":
                colors[0] = ColorUtils.parseHexColor("#009E3D");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // Slots 0 and 1 repeat "dusseldorf", and slot 2 adds black.
            case "dusseldorf (triple)":
                colors[0] = ColorUtils.parseHexColor("#da251d");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "rosario central carc":
                colors[0] = ColorUtils.parseHexColor("FBC600");
                colors[1] = ColorUtils.parseHexColor("16609D");
                break;
            case "ju\u00e1rez fc":
                colors[0] = ColorUtils.parseHexColor("21CB35");
                colors[1] = ColorUtils.parseHexColor("D9232E");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "turkmenistan":
                colors[0] = Color.rgb(0, 106, 78);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Slots 0 and 1 repeat "porto fc", and slot 2 adds black.
            case "porto fc (triple)":
                colors[0] = ColorUtils.parseHexColor("0e00f7");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            // (0, 56, 49) is 0xFF003831 and (239, 178, 30) is 0xFFEFB21E.
            case "oakland athletics":
                colors[0] = Color.rgb(0, 56, 49);
                colors[1] = Color.rgb(239, 178, 30);
                break;
            case "kansas city royals":
                colors[0] = Color.rgb(0, 70, 135);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "crystal palace":
                colors[0] = Color.rgb(27, 69, 143);
                colors[1] = Color.rgb(196, 18, 46);
                break;
            case "deportivo toluca fc":
                colors[0] = ColorUtils.parseHexColor("DB002F");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // Slots 0 and 1 equal those of "guinea", and slot 2 is black instead of green.
            case "papua new guinea":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "new zealand":
                colors[0] = Color.rgb(201, 7, 42);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 27, 105);
                break;
            case "chicago blackhawks":
                colors[0] = Color.rgb(207, 10, 44);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "porto fc":
                colors[0] = ColorUtils.parseHexColor("0e00f7");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (0, 102, 0) is 0xFF006600, also slot 0 of "kenya" and "pakistan".
            case "portugal":
                colors[0] = Color.rgb(255, 0, 0);
                colors[1] = Color.rgb(0, 102, 0);
                break;
            // Slots 0 and 1 repeat "ac milan", and slot 2 adds white.
            case "ac milan (triple)":
                colors[0] = Color.rgb(251, 9, 11);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "chelsea":
                colors[0] = Color.rgb(3, 70, 148);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "nacional cd":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "internacional sc":
                colors[0] = ColorUtils.parseHexColor("b70000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "be\u015fikta\u015f jk":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // (255, 60, 0) is 0xFFFF3C00 and (89, 58, 13) is 0xFF593A0D.
            case "cleveland browns":
                colors[0] = Color.rgb(255, 60, 0);
                colors[1] = Color.rgb(89, 58, 13);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // Slots 0 and 1 repeat "scotland", and slots 2 and 3 add two more colours. All four
            // slots are used.
            case "scotland (quad)":
                colors[0] = Color.rgb(0, 101, 189);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(169, 29, 63);
                colors[3] = Color.rgb(255, 209, 0);
                break;
            case "denver nuggets":
                colors[0] = Color.rgb(255, 198, 39);
                colors[1] = Color.rgb(29, 66, 138);
                break;
            case "montreal impact":
                colors[0] = Color.rgb(43, 99, 173);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "recife sc":
                colors[0] = ColorUtils.parseHexColor("D40019");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffd900");
                break;
            case "vfb stuttgart":
                colors[0] = ColorUtils.parseHexColor("#ED232A");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "west ham united":
                colors[0] = Color.rgb(122, 38, 58);
                colors[1] = Color.rgb(27, 177, 231);
                break;
            case "real betis":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(1, 149, 76);
                break;
            // (63, 16, 16) is 0xFF3F1010; slot 1 equals "pittsburgh steelers" slot 0.
            case "washington redskins":
                colors[0] = Color.rgb(63, 16, 16);
                colors[1] = Color.rgb(255, 182, 18);
                break;
            case "anaheim ducks":
                colors[0] = Color.rgb(252, 76, 2);
                colors[1] = Color.rgb(185, 151, 91);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // Slots 0 and 1 repeat "sporting cp", and slot 2 adds black.
            case "sporting cp (triple)":
                colors[0] = ColorUtils.parseHexColor("008057");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "saint-etienne":
                colors[0] = ColorUtils.parseHexColor("#008d3f");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "new york islanders":
                colors[0] = Color.rgb(0, 83, 155);
                colors[1] = Color.rgb(244, 125, 48);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "vasco da gama cr":
                colors[0] = ColorUtils.parseHexColor("e71e00");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "indiana pacers":
                colors[0] = Color.rgb(0, 45, 98);
                colors[1] = Color.rgb(253, 187, 48);
                break;
            // (196, 206, 212) is 0xFFC4CED4, the grey also used by "seattle mariners" and
            // "colorado rockies".
            case "chicago white sox":
                colors[0] = Color.rgb(196, 206, 212);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "istanbul ba\u015fak\u015fehir fk":
                colors[0] = ColorUtils.parseHexColor("EE5E22");
                colors[1] = ColorUtils.parseHexColor("174971");
                break;
            case "sporting kansas city":
                colors[0] = Color.rgb(147, 177, 215);
                colors[1] = Color.rgb(0, 42, 92);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "austin fc":
                colors[0] = Color.rgb(0, 177, 64);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "boca juniors cabj":
                colors[0] = ColorUtils.parseHexColor("0000CC");
                colors[1] = ColorUtils.parseHexColor("FFCC00");
                break;
            case "australia":
                colors[0] = Color.rgb(0, 156, 59);
                colors[1] = Color.rgb(255, 223, 0);
                break;
            case "tigres uanl":
                colors[0] = ColorUtils.parseHexColor("F29C00");
                colors[1] = ColorUtils.parseHexColor("00318D");
                break;
            case "milwaukee bucks":
                colors[0] = Color.rgb(0, 71, 27);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "club le\u00f3n fc":
                colors[0] = ColorUtils.parseHexColor("2B8457");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "cruzeiro sc":
                colors[0] = ColorUtils.parseHexColor("175aa3");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "pakistan":
                colors[0] = Color.rgb(0, 102, 0);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "thailand":
                colors[0] = Color.rgb(222, 16, 24);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 36, 125);
                break;
            // (255, 210, 0) is 0xFFFFD200, also slot 1 of "zimbabwe", "parma" and "moldova". (0,
            // 18, 47) is 0xFF00122F.
            case "la galaxy":
                colors[0] = Color.rgb(255, 210, 0);
                colors[1] = Color.rgb(0, 18, 47);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "switzerland":
                colors[0] = Color.rgb(213, 43, 30);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "s\u00e3o paulo fc":
                colors[0] = ColorUtils.parseHexColor("fe0000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "racing club":
                colors[0] = ColorUtils.parseHexColor("029cdc");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // All four slots are filled; slot 0, (0, 154, 0), is 0xFF009A00.
            case "united arab emirates":
                colors[0] = Color.rgb(0, 154, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(206, 17, 38);
                break;
            case "columbus crew sc":
                colors[0] = Color.rgb(254, 242, 0);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "liverpool":
                colors[0] = Color.rgb(200, 16, 46);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "levante ud":
                colors[0] = Color.rgb(180, 5, 63);
                colors[1] = Color.rgb(0, 92, 165);
                break;
            case "tampa bay buccaneers":
                colors[0] = Color.rgb(213, 10, 10);
                colors[1] = Color.rgb(255, 121, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "toronto maple leafs":
                colors[0] = Color.rgb(0, 32, 91);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // (222, 24, 24) is 0xFFDE1818 and (0, 41, 140) is 0xFF00298C.
            case "croatia":
                colors[0] = Color.rgb(222, 24, 24);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 41, 140);
                break;
            case "athletic bilbao":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(238, 37, 35);
                break;
            case "tottenham hotspur":
                colors[0] = Color.rgb(19, 34, 87);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "oklahoma city thunder":
                colors[0] = Color.rgb(30, 49, 96);
                colors[1] = Color.rgb(240, 83, 51);
                break;
            // The key holds two ü characters; input without umlauts takes the default.
            case "ankarag\u00fcc\u00fc mke":
                colors[0] = ColorUtils.parseHexColor("fee813");
                colors[1] = ColorUtils.parseHexColor("111840");
                break;
            case "fc krasnodar":
                colors[0] = ColorUtils.parseHexColor("005F36");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "atlanta united":
                colors[0] = Color.rgb(128, 0, 10);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(129, 113, 68);
                break;
            // The club colours are '#' hex strings and white is built with Color.rgb.
            case "augsburg":
                colors[0] = ColorUtils.parseHexColor("#ba3733");
                colors[1] = ColorUtils.parseHexColor("#46714d");
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "baltimore orioles":
                colors[0] = Color.rgb(223, 70, 1);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // Slots 0 and 1 repeat "beşiktaş jk", and slot 2 adds red.
            case "be\u015fikta\u015f jk (triple)":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = ColorUtils.parseHexColor("ED1C24");
                break;
            case "chapecoense acf":
                colors[0] = ColorUtils.parseHexColor("11891E");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "royal challengers bangalore":
                colors[0] = ColorUtils.parseHexColor("EC1C24");
                colors[1] = ColorUtils.parseHexColor("D1AB3E");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "olympiacos bc":
                colors[0] = ColorUtils.parseHexColor("D0142C");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "rennais":
                colors[0] = ColorUtils.parseHexColor("#E23022");
                colors[1] = ColorUtils.parseHexColor("#000000");
                break;
            case "puerto rico":
                colors[0] = Color.rgb(0, 56, 168);
                colors[1] = Color.rgb(207, 19, 39);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // (1, 43, 127) is 0xFF012B7F and (252, 249, 6) is 0xFFFCF906; ç must be the
            // precomposed character.
            case "cura\u00e7ao":
                colors[0] = Color.rgb(1, 43, 127);
                colors[1] = Color.rgb(252, 249, 6);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "mumbai indians":
                colors[0] = ColorUtils.parseHexColor("004BA0");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "kk crvena zvezda":
                colors[0] = ColorUtils.parseHexColor("EC1221");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // (245, 186, 206) is 0xFFF5BACE.
            case "inter miami cf":
                colors[0] = Color.rgb(245, 186, 206);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "crotone fc":
                colors[0] = Color.rgb(65, 15, 171);
                colors[1] = Color.rgb(188, 0, 0);
                break;
            // (213, 43, 30) is 0xFFD52B1E, also slot 0 of "chile", "switzerland" and "bolivia".
            // (0, 56, 168) is 0xFF0038A8, also used by "uruguay", "puerto rico", "new york
            // rangers" and "philippines".
            case "paraguay":
                colors[0] = Color.rgb(213, 43, 30);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 56, 168);
                break;
            case "moreirense fc":
                colors[0] = ColorUtils.parseHexColor("007F0E");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "galatasaray sk":
                colors[0] = ColorUtils.parseHexColor("CB1B22");
                colors[1] = ColorUtils.parseHexColor("F6C215");
                break;
            case "real mallorca":
                colors[0] = Color.rgb(217, 0, 11);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // Slots 0 and 1 repeat "valencia bc". Slots 2 and 3 reuse the two decimal colours of
            // "fc barcelona (catalan)".
            case "valencia bc (catalan)":
                colors[0] = ColorUtils.parseHexColor("FF6C00");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = Color.rgb(255, 237, 2);
                colors[3] = Color.rgb(219, 0, 48);
                break;
            case "bologna fc":
                colors[0] = Color.rgb(162, 28, 38);
                colors[1] = Color.rgb(26, 47, 72);
                break;
            case "getafe cf":
                colors[0] = Color.rgb(0, 89, 153);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "tampa bay lightning":
                colors[0] = Color.rgb(0, 40, 104);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "cska moscow bc":
                colors[0] = ColorUtils.parseHexColor("E41B17");
                colors[1] = ColorUtils.parseHexColor("003076");
                break;
            case "patronato cap":
                colors[0] = ColorUtils.parseHexColor("DB2420");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            // All four slots are filled: 0xFF3A9C00, white, 0xFFE61D00 and 0xFF0071D1.
            case "equatorial guinea":
                colors[0] = Color.rgb(58, 156, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(230, 29, 0);
                colors[3] = Color.rgb(0, 113, 209);
                break;
            case "texas rangers":
                colors[0] = Color.rgb(0, 50, 120);
                colors[1] = Color.rgb(192, 17, 31);
                break;
            case "moldova":
                colors[0] = Color.rgb(0, 70, 174);
                colors[1] = Color.rgb(255, 210, 0);
                colors[2] = Color.rgb(204, 9, 47);
                break;
            // (193, 39, 45) is 0xFFC1272D, also slot 2 of "lithuania"; (18, 77, 41) is 0xFF124D29.
            case "morocco":
                colors[0] = Color.rgb(193, 39, 45);
                colors[1] = Color.rgb(18, 77, 41);
                break;
            case "fc spartak moscow":
                colors[0] = ColorUtils.parseHexColor("cd0000");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Identical to "bahrain": 0xFFCE1126, then white.
            case "detroit red wings":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "hungary":
                colors[0] = Color.rgb(207, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 135, 81);
                break;
            case "atlanta hawks":
                colors[0] = Color.rgb(225, 68, 52);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(196, 214, 0);
                break;
            case "miami dolphins":
                colors[0] = Color.rgb(0, 142, 151);
                colors[1] = Color.rgb(252, 76, 2);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "chennai super kings":
                colors[0] = ColorUtils.parseHexColor("FFFF3C");
                colors[1] = ColorUtils.parseHexColor("0081E9");
                break;
            case "sunrisers hyderabad":
                colors[0] = ColorUtils.parseHexColor("FF822A");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            // "#fde100" is parsed with its '#', and black comes from Color.rgb.
            case "dortmund":
                colors[0] = ColorUtils.parseHexColor("#fde100");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "new york city fc":
                colors[0] = Color.rgb(108, 172, 228);
                colors[1] = Color.rgb(254, 80, 0);
                colors[2] = Color.rgb(4, 30, 66);
                break;
            // Slots 0 and 1 repeat "monchengladbach", and slot 2 adds green from a hex string.
            case "monchengladbach (triple)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = ColorUtils.parseHexColor("#26A659");
                break;
            case "houston rockets":
                colors[0] = Color.rgb(206, 17, 65);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "botafogo fc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // (17, 69, 126) is 0xFF11457E and (215, 20, 26) is 0xFFD7141A, after white.
            case "czech republic":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(17, 69, 126);
                colors[2] = Color.rgb(215, 20, 26);
                break;
            case "monterrey cf":
                colors[0] = ColorUtils.parseHexColor("142b94");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "dusseldorf":
                colors[0] = ColorUtils.parseHexColor("#da251d");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "charlotte hornets":
                colors[0] = Color.rgb(29, 17, 96);
                colors[1] = Color.rgb(0, 120, 140);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "vancouver whitecaps fc":
                colors[0] = Color.rgb(4, 38, 92);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(148, 194, 228);
                break;
            case "tajikistan":
                colors[0] = Color.rgb(204, 0, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 102, 0);
                break;
            // (0, 43, 127) is 0xFF002B7F, also slot 0 of "liechtenstein".
            case "romania":
                colors[0] = Color.rgb(0, 43, 127);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(206, 17, 38);
                break;
            case "fc rotor volgograd":
                colors[0] = ColorUtils.parseHexColor("025FA4");
                colors[1] = ColorUtils.parseHexColor("86CEF6");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "atk mohun bagan fc":
                colors[0] = ColorUtils.parseHexColor("00572A");
                colors[1] = ColorUtils.parseHexColor("A9292C");
                break;
            case "saudi arabia":
                colors[0] = Color.rgb(0, 108, 53);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // All four slots are filled: 0xFF007A4D, 0xFFFEB511, 0xFFDE3831 and 0xFF002395.
            case "south africa":
                colors[0] = Color.rgb(0, 122, 77);
                colors[1] = Color.rgb(254, 181, 17);
                colors[2] = Color.rgb(222, 56, 49);
                colors[3] = Color.rgb(0, 35, 149);
                break;
            case "independiente cai":
                colors[0] = ColorUtils.parseHexColor("e2001a");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "lan\u00fas cal":
                colors[0] = ColorUtils.parseHexColor("ab2a3e");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "detroit tigers":
                colors[0] = Color.rgb(12, 35, 64);
                colors[1] = Color.rgb(250, 70, 22);
                break;
            case "norwich city":
                colors[0] = Color.rgb(255, 242, 0);
                colors[1] = Color.rgb(0, 166, 80);
                break;
            case "memphis grizzlies":
                colors[0] = Color.rgb(93, 118, 169);
                colors[1] = Color.rgb(255, 187, 34);
                colors[2] = Color.rgb(18, 23, 63);
                break;
            case "col\u00f3n cac":
                colors[0] = ColorUtils.parseHexColor("e1171d");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "olimpia milano bc":
                colors[0] = ColorUtils.parseHexColor("E31E13");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // The three colours equal slots 0 to 2 of "philippines", which adds a yellow.
            case "new york rangers":
                colors[0] = Color.rgb(0, 56, 168);
                colors[1] = Color.rgb(206, 17, 38);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "trabzonspor fk":
                colors[0] = ColorUtils.parseHexColor("950523");
                colors[1] = ColorUtils.parseHexColor("14c0f1");
                break;
            case "guinea-bissau":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(0, 148, 96);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "aston villa":
                colors[0] = Color.rgb(149, 191, 229);
                colors[1] = Color.rgb(103, 14, 54);
                break;
            case "green bay packers":
                colors[0] = Color.rgb(23, 94, 34);
                colors[1] = Color.rgb(255, 181, 23);
                break;
            case "seattle sounders fc":
                colors[0] = Color.rgb(35, 97, 146);
                colors[1] = Color.rgb(101, 141, 27);
                break;
            // 0xFFFECB00, 0xFF34B233 and 0xFFEA2839.
            case "myanmar":
                colors[0] = Color.rgb(254, 203, 0);
                colors[1] = Color.rgb(52, 178, 51);
                colors[2] = Color.rgb(234, 40, 57);
                break;
            case "odisha fc":
                colors[0] = ColorUtils.parseHexColor("C47CD2");
                colors[1] = ColorUtils.parseHexColor("FC2222");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "c\u00e1diz cf":
                colors[0] = Color.rgb(253, 231, 1);
                colors[1] = Color.rgb(0, 67, 169);
                break;
            // (175, 30, 45) is 0xFFAF1E2D and (25, 33, 104) is 0xFF192168.
            case "montreal canadiens":
                colors[0] = Color.rgb(175, 30, 45);
                colors[1] = Color.rgb(25, 33, 104);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "bangladesh":
                colors[0] = Color.rgb(0, 106, 78);
                colors[1] = Color.rgb(244, 42, 65);
                break;
            case "washington capitals":
                colors[0] = Color.rgb(4, 30, 66);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(200, 16, 46);
                break;
            // (208, 12, 51) is 0xFFD00C33, paired with white.
            case "denmark":
                colors[0] = Color.rgb(208, 12, 51);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "leeds united":
                colors[0] = Color.rgb(255, 205, 0);
                colors[1] = Color.rgb(29, 66, 138);
                break;
            case "washington nationals":
                colors[0] = Color.rgb(171, 0, 3);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "south korea":
                colors[0] = Color.rgb(198, 12, 48);
                colors[1] = Color.rgb(0, 52, 120);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(255, 255, 255);
                break;
            case "northern ireland":
                colors[0] = Color.rgb(204, 0, 0);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "bournemouth":
                colors[0] = Color.rgb(181, 14, 18);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "shakhtar donetsk fc":
                colors[0] = ColorUtils.parseHexColor("F06128");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            // All four slots are filled: 0xFF0F4BAF, black, 0xFFDA121A and 0xFF078930. Slot 0
            // equals slot 0 of "el salvador".
            case "south sudan":
                colors[0] = Color.rgb(15, 71, 175);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(218, 18, 26);
                colors[3] = Color.rgb(7, 137, 48);
                break;
            case "toronto raptors":
                colors[0] = Color.rgb(255, 0, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "new england patriots":
                colors[0] = Color.rgb(0, 34, 68);
                colors[1] = Color.rgb(198, 12, 48);
                colors[2] = Color.rgb(176, 183, 188);
                break;
            // (0, 56, 151) is 0xFF003897 and (215, 40, 40) is 0xFFD72828.
            case "iceland":
                colors[0] = Color.rgb(0, 56, 151);
                colors[1] = Color.rgb(215, 40, 40);
                break;
            // These two colours come back as slots 2 and 3 of "fc barcelona (quad)" and "valencia
            // bc (catalan)". A change here is not carried over to those cases automatically.
            case "fc barcelona (catalan)":
                colors[0] = Color.rgb(255, 237, 2);
                colors[1] = Color.rgb(219, 0, 48);
                break;
            case "pittsburgh penguins":
                colors[0] = Color.rgb(252, 181, 20);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "vit\u00f3ria guimar\u00e3es sc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "cd leganes":
                colors[0] = Color.rgb(0, 88, 151);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "chicago cubs":
                colors[0] = Color.rgb(14, 51, 134);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(204, 52, 51);
                break;
            case "chicago fire":
                colors[0] = Color.rgb(18, 31, 72);
                colors[1] = Color.rgb(179, 39, 45);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // The ASCII apostrophe belongs to the key, so a typographic apostrophe in the input
            // does not match.
            case "newell's old boys":
                colors[0] = ColorUtils.parseHexColor("E41C12");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "new jersey devils":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "chaves gd":
                colors[0] = ColorUtils.parseHexColor("D93030");
                colors[1] = ColorUtils.parseHexColor("1C50AF");
                break;
            case "washington wizards":
                colors[0] = Color.rgb(227, 24, 55);
                colors[1] = Color.rgb(0, 43, 92);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "dallas stars":
                colors[0] = Color.rgb(0, 104, 71);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // (174, 28, 40) is 0xFFAE1C28 and (33, 70, 139) is 0xFF21468B.
            case "netherlands":
                colors[0] = Color.rgb(174, 28, 40);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(33, 70, 139);
                break;
            case "hyderabad fc":
                colors[0] = ColorUtils.parseHexColor("FDDC00");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "atl\u00e9tico goianiense acg":
                colors[0] = ColorUtils.parseHexColor("FF1500");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "farense sc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "namibia":
                colors[0] = Color.rgb(0, 53, 128);
                colors[1] = Color.rgb(210, 16, 52);
                colors[2] = Color.rgb(0, 149, 67);
                break;
            // This is not an extension of "napoli". The new dark blue takes slot 0, and napoli's
            // two colours move to slots 1 and 2. Code that reads slot 0 as the main colour gets a
            // different colour for the two names.
            case "napoli (triple)":
                colors[0] = Color.rgb(0, 60, 130);
                colors[1] = Color.rgb(18, 160, 215);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // Black leads, then 0xFFBF0000 and the 0xFF009900 green of "belarus".
            case "afghanistan":
                colors[0] = Color.rgb(0, 0, 0);
                colors[1] = Color.rgb(191, 0, 0);
                colors[2] = Color.rgb(0, 153, 0);
                break;
            case "columbus blue jackets":
                colors[0] = Color.rgb(0, 38, 84);
                colors[1] = Color.rgb(206, 17, 38);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "phoenix suns":
                colors[0] = Color.rgb(229, 95, 32);
                colors[1] = Color.rgb(119, 8, 234);
                break;
            case "celta vigo":
                colors[0] = Color.rgb(138, 195, 238);
                colors[1] = Color.rgb(229, 37, 78);
                break;
            case "buffalo sabres":
                colors[0] = Color.rgb(252, 181, 20);
                colors[1] = Color.rgb(0, 56, 175);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "anadolu efes sk":
                colors[0] = ColorUtils.parseHexColor("0140C4");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "miami heat":
                colors[0] = Color.rgb(152, 0, 46);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(249, 160, 27);
                break;
            case "fluminense fc":
                colors[0] = ColorUtils.parseHexColor("00613c");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("8e0927");
                break;
            case "argentina":
                colors[0] = Color.rgb(117, 170, 219);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // This is "juventus" without its slot 2. Slots 0 and 1 should match that case.
            case "juventus (b/w)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "palmeiras fc":
                colors[0] = ColorUtils.parseHexColor("006437");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "boston bruins":
                colors[0] = Color.rgb(252, 181, 20);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // 0xFF0098C3, 0xFFE00034 and 0xFF00AE65.
            case "azerbaijan":
                colors[0] = Color.rgb(0, 152, 195);
                colors[1] = Color.rgb(224, 0, 52);
                colors[2] = Color.rgb(0, 174, 101);
                break;
            case "minnesota united fc":
                colors[0] = Color.rgb(88, 88, 88);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "nicaragua":
                colors[0] = Color.rgb(0, 103, 198);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Slots 0 and 1 repeat "real madrid (blue)", not "real madrid", whose slot 1 is (104,
            // 1, 154). Slot 2 adds the gold.
            case "real madrid (triple)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 82, 159);
                colors[2] = Color.rgb(254, 190, 16);
                break;
            case "benfica sl":
                colors[0] = ColorUtils.parseHexColor("ee3124");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // All four slots are filled: 0xFFDC181E, 0xFF012A87, 0xFFFCEB0F and 0xFF169253.
            case "mauritius":
                colors[0] = Color.rgb(220, 24, 30);
                colors[1] = Color.rgb(1, 42, 135);
                colors[2] = Color.rgb(252, 235, 15);
                colors[3] = Color.rgb(22, 146, 83);
                break;
            case "los angeles fc":
                colors[0] = Color.rgb(197, 162, 110);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "cruz azul cd":
                colors[0] = ColorUtils.parseHexColor("0000ff");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "manchester united":
                colors[0] = Color.rgb(218, 41, 28);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "nigeria":
                colors[0] = Color.rgb(0, 135, 81);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "atl\u00e9tico monarcas morelia":
                colors[0] = ColorUtils.parseHexColor("E31C22");
                colors[1] = ColorUtils.parseHexColor("FAE800");
                break;
            // The key has no accent, unlike the accented "atlético" keys, so "atlético madrid"
            // takes the default.
            case "atletico madrid":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(203, 53, 36);
                break;
            case "indianapolis colts":
                colors[0] = Color.rgb(0, 48, 135);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "ivory coast":
                colors[0] = Color.rgb(247, 127, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 158, 96);
                break;
            case "arizona diamondbacks":
                colors[0] = Color.rgb(167, 25, 48);
                colors[1] = Color.rgb(227, 212, 173);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "senegal":
                colors[0] = Color.rgb(0, 133, 63);
                colors[1] = Color.rgb(253, 239, 66);
                colors[2] = Color.rgb(227, 27, 35);
                break;
            case "belgrano cab":
                colors[0] = ColorUtils.parseHexColor("07A0D6");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "jamshedpur fc":
                colors[0] = ColorUtils.parseHexColor("E91E24");
                colors[1] = ColorUtils.parseHexColor("004B8F");
                break;
            case "sierra leone":
                colors[0] = Color.rgb(30, 181, 58);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 114, 198);
                break;
            case "boavista fc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            // Slots 0 and 1 repeat "manchester united", and slot 2 adds black.
            case "manchester united (fans)":
                colors[0] = Color.rgb(218, 41, 28);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "fc rubin kazan":
                colors[0] = ColorUtils.parseHexColor("D21D2E");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("00A261");
                break;
            case "malaga cf":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(93, 173, 236);
                break;
            // The periods belong to the key, so "dc united" does not match.
            case "d.c. united":
                colors[0] = Color.rgb(238, 26, 57);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "houston astros":
                colors[0] = Color.rgb(0, 45, 98);
                colors[1] = Color.rgb(235, 110, 31);
                break;
            case "rcd espanyol":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 127, 200);
                break;
            case "goi\u00e1s ec":
                colors[0] = ColorUtils.parseHexColor("0D5823");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "manchester city":
                colors[0] = Color.rgb(108, 171, 221);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "arminia bielefeld":
                colors[0] = ColorUtils.parseHexColor("#005193");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "bordeaux":
                colors[0] = ColorUtils.parseHexColor("#001b50");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            // All four slots are filled. The first three equal "new york rangers", and slot 3 is
            // 0xFFFCD116.
            case "philippines":
                colors[0] = Color.rgb(0, 56, 168);
                colors[1] = Color.rgb(206, 17, 38);
                colors[2] = Color.rgb(255, 255, 255);
                colors[3] = Color.rgb(252, 209, 22);
                break;
            // Slots 0 and 1 repeat "real mallorca", and slot 2 adds yellow.
            case "real mallorca (triple)":
                colors[0] = Color.rgb(217, 0, 11);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 252, 14);
                break;
            case "santos fc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "psv eindhoven":
                colors[0] = ColorUtils.parseHexColor("f00000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // Slots 0 and 1 repeat "watford fc", and slot 2 adds red.
            case "watford fc (triple)":
                colors[0] = Color.rgb(251, 238, 35);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(237, 33, 39);
                break;
            case "gen\u00e7lerbirli\u011fi sk":
                colors[0] = ColorUtils.parseHexColor("e91b23");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            // (255, 105, 0) is 0xFFFF6900, followed by black and white.
            case "houston dynamo":
                colors[0] = Color.rgb(255, 105, 0);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // Any name that matches no case gets these two colours. That includes names with stray
            // spaces, a misspelt suffix, or an accent typed differently. These are exactly the
            // colours of "fc barcelona", so a caller cannot tell a miss from that team by looking
            // at the result. Slots 2 and 3 stay 0.
            default:
                // The fallback packs to 0xFF004D98 and 0xFFA8133E.
                colors[0] = Color.rgb(0, 77, 152);
                colors[1] = Color.rgb(168, 19, 62);
                break;
        }

        // The array is never null, and slots 0 and 1 are always set, whether a case matched or the
        // default ran.
        return colors;
    }
}
