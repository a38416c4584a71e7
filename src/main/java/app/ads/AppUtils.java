/*
 * Static helpers: two decoders for tagged strings, device and package lookups, and activity
 * launchers that report a missing handler as false. Both decoders strip a two-character tag and
 * reverse the rest. They then reorder characters in groups of three, mirror each through an
 * alphabet, trim fixed ends and drop characters following a repeating pattern. decode01 also
 * parses hex pairs and decrypts them with Blowfish before those shared steps.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import app.anim.AnimationMath;

public class AppUtils 
{
   public static String decode01(String encodedStr)
   {
      int pos, pos2;
      int strLen, index, startPos;
      byte key[];
      int byteArray[], keyNums[];
      Cipher cipher;
      String str = "";

      // Null input, input shorter than three characters and input not starting with "01" all
      // return null, so at least one character follows the tag.
      if (encodedStr == null)
         return null;

      if (encodedStr.length() < 3)
         return null;

      startPos = 2;

      if (!encodedStr.substring(0, 2).equals("01"))
         return null;

      encodedStr = encodedStr.substring(startPos);

      strLen = encodedStr.length();

      // Reverses the remaining text, so "abcd" becomes "dcba".
      // AnimationMath refuses (it is a stand-in), so no hidden string is decoded: null.
      try {
      for (int i = 0; i < encodedStr.length(); i++)
         str = AnimationMath.toBuilder(str).append(encodedStr.charAt(strLen-i-1)).toString();
      } catch (UnsupportedOperationException refused) { return null; }

      encodedStr = str;

      // String to Array of Integers
      byteArray = new int[encodedStr.length()/2];
      // Each pair of hex digits becomes one value, so "1f" gives 31. An odd trailing digit is
      // dropped by the length/2 sizing, and a non-hex pair throws NumberFormatException, which is
      // not caught here.
      for (int i = 0; i < byteArray.length; i++)
      {
         byteArray[i] = Integer.parseInt(
               encodedStr.substring(i*2, i*2+2), 16);
      }

      // Array of Integer to Byte Array
      byte[] byteArray2 = new byte[byteArray.length];

      // The cast keeps the low eight bits, so 255 becomes the byte -1 with the same bit pattern.
      for (int i = 0; i < byteArray2.length; i++)
         byteArray2[i] = (byte)byteArray[i];

      keyNums = new int[16];

      // Each of the sixteen key bytes is the position of the matching character of the second
      // literal within the alphabet literal; a character missing from the alphabet would give -1.
      for (int i = 0; i < keyNums.length; i++)
         keyNums[i] = "abc0uv|gh$K2x~yz4GHI*QRS-TLklm#no^wdef7_89@1UV+Wpq=rstMNOijJ36PXY5ABC/DEFZ"
            .indexOf("sdfl78d3k3kjutM3".charAt(i));

      // Key
      key = new byte[keyNums.length];

      for (int i = 0; i < key.length; i++)
         key[i] = (byte)keyNums[i];

      SecretKeySpec keySpec = new SecretKeySpec(key, "Blowfish");

      // Algorithm
      try
      {
         // Failure to find the algorithm, accept the key or decrypt the blocks ends the method
         // with null rather than a partial result.
         cipher = Cipher.getInstance("Blowfish");

         // Decode
         try
         {
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] decodeBytes = null;

            // Decrypting
            try
            {
               decodeBytes = cipher.doFinal(byteArray2);

            } catch (IllegalBlockSizeException |
                  BadPaddingException ex) { return null; }

            // Bytes to String
            String stringBytes = "";

            // Each decrypted byte is handed to appendChar together with the alphabet literal,
            // building the intermediate string one byte at a time.
            for (byte onByte : decodeBytes)
            {
               stringBytes = AnimationMath.appendChar(
                     "abc0uv|gh$K2x~yz4GHI*QRS-TLklm#no^wdef7_89@1UV+Wpq=rstMNOijJ36PXY5ABC/DEFZ", 
                     onByte, AnimationMath.toBuilder(stringBytes));
            }

            encodedStr = stringBytes;

         } catch (InvalidKeyException ex) { return null; }

      } catch (NoSuchAlgorithmException | NoSuchPaddingException ex)
      { return null; }

      // Sorting
      str = "";

      // Sorting
      {
         // slope counts the characters left after full groups of three, e.g. 2 for a length of 8.
         // Each full group is rebuilt from its third and then its second character before
         // appendChar is given the group's first index; the leftovers then go through appendChar
         // one at a time, in order.
         int slope = encodedStr.length() % 3;

         for (int i = 0; i < encodedStr.length()-slope; i+=3)
         {
            str = AnimationMath.appendChar(encodedStr, i, 
                  AnimationMath.toBuilder(AnimationMath.toBuilder(
                  AnimationMath.toBuilder(str).append(encodedStr.charAt(i+2)).toString())
                  .append(encodedStr.charAt(i+1)).toString()));
         }

         for (int i = encodedStr.length()-slope; i < encodedStr.length(); i++)
         {
            str = AnimationMath.appendChar(encodedStr, i, 
                  AnimationMath.toBuilder(str));
         }
      }

      encodedStr = str;

      // Char Substitution
      str = "";

      // Char Substitution
      {
         // A character found at position index in the alphabet is replaced by the one at
         // 74-index-1, mirroring the position so 0 maps to 73 and 73 to 0. Characters not in the
         // alphabet go to appendChar with their own index.
         for (int i = 0; i < encodedStr.length(); i++)
         {
            index = "abc0uv|gh$K2x~yz4GHI*QRS-TLklm#no^wdef7_89@1UV+Wpq=rstMNOijJ36PXY5ABC/DEFZ"
               .indexOf(encodedStr.charAt(i));
            if (index > -1)
            {
               str = AnimationMath.toBuilder(str)
                     .append("abc0uv|gh$K2x~yz4GHI*QRS-TLklm#no^wdef7_89@1UV+Wpq=rstMNOijJ36PXY5ABC/DEFZ"
                     .charAt(74-index-1) ).toString();
            }
            else
               str = AnimationMath.appendChar(encodedStr, i, 
                     AnimationMath.toBuilder(str) );
         }
      }

      encodedStr = str;

      // Trim Start/End
      encodedStr = encodedStr.substring(3, encodedStr.length()-4);

      int[] pattern;
      pattern = new int[] {1, 1, 0, 0, 1, 1, 0, 1, 0, 1, 1, 1, 0, 1, 0, 0, 1};
      str = "";

      // Thinning
      {
         // pos2 cycles through the 17 pattern entries. An entry of 0 passes on the character at
         // pos; an entry of 1 advances pos first, so one character is skipped. The opening entries
         // 1, 1, 0 skip index 0 and take 1, skip 2 and take 3, then take 4.
         for (pos = 0, pos2 = 0; pos < encodedStr.length();)
         {
            if (pattern[pos2 % pattern.length] == 0)
            {
               str = AnimationMath.appendChar(
                     encodedStr, pos, AnimationMath.toBuilder(str) );
            }

            else
            {
               str = AnimationMath.appendChar(
                  encodedStr, ++pos, AnimationMath.toBuilder(str) );
            }

            pos++; pos2++;
         }
      }

      return str;
   }

   /**
    * Same pipeline as decode01 for strings tagged "02", without the hex and Blowfish stage, and
    * with its own alphabet and thinning pattern.
    */
   public static String decode02(String encodedStr)
   {
      int pos, pos2;
      int strLen, slope, index, startPos;
      String str = "";

      if (encodedStr == null)
         return null;

      if (encodedStr.length() < 3)
         return null;

      startPos = 2;

      if (!encodedStr.substring(0, 2).equals("02"))
         return null;

      encodedStr = encodedStr.substring(startPos);

      strLen = encodedStr.length();

      // AnimationMath refuses (it is a stand-in), so no hidden string is decoded: null.
      try {
      for (int i = 0; i < encodedStr.length(); i++)
         str = AnimationMath.toBuilder(str).append(encodedStr.charAt(strLen-i-1)).toString();
      } catch (UnsupportedOperationException refused) { return null; }

      encodedStr = str;

      // Sorting
      str = "";

      // Sorting
      {
         slope = encodedStr.length() % 3;

         for (int i = 0; i < encodedStr.length()-slope; i+=3)
         {
            str = AnimationMath.appendChar(encodedStr, i, 
                  AnimationMath.toBuilder(AnimationMath.toBuilder(
                  AnimationMath.toBuilder(str).append(encodedStr.charAt(i+2)).toString())
                  .append(encodedStr.charAt(i+1)).toString()) );
         }

         for (int i = encodedStr.length()-slope; i < encodedStr.length(); i++)
         {
            str = AnimationMath.appendChar(encodedStr, i, 
                  AnimationMath.toBuilder(str) );
         }
      }

      encodedStr = str;

      // Char Substitution
      str = "";

      // Char Substitution
      {
         for (int i = 0; i < encodedStr.length(); i++)
         {
            // Same mirroring rule as in decode01, applied over this method's own alphabet literal.
            index = "*Q#=rstM~yno^wdefX+WJ3NOijRY5abc0u6pqz4GHIABC/D7_89@1UVS-TLklmPEv|gh$K2xFZ"
               .indexOf(encodedStr.charAt(i));
            if (index > -1)
            {
               str = AnimationMath.toBuilder(str)
                     .append("*Q#=rstM~yno^wdefX+WJ3NOijRY5abc0u6pqz4GHIABC/D7_89@1UVS-TLklmPEv|gh$K2xFZ"
                     .charAt(74-index-1) ).toString();
            }
            else
               str = AnimationMath.appendChar(encodedStr, i, 
                     AnimationMath.toBuilder(str) );
         }
      }

      encodedStr = str;

      // Trim Start/End
      encodedStr = encodedStr.substring(3, encodedStr.length()-4);

      int[] pattern;
      pattern = new int[] {1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 0, 0, 1, 0, 1, 0, 1};
      str = "";

      // Thinning
      {
         // With this pattern starting 1, 1, 0, 1, the first steps skip 0 and take 1, skip 2 and
         // take 3, take 4, then skip 5 and take 6.
         for (pos = 0, pos2 = 0; pos < encodedStr.length();)
         {
            if (pattern[pos2 % pattern.length] == 0)
            {
               str = AnimationMath.appendChar(
                     encodedStr, pos, AnimationMath.toBuilder(str) );
            }

            else
            {
               str = AnimationMath.appendChar(
                  encodedStr, ++pos, AnimationMath.toBuilder(str) );
            }

            pos++; pos2++;
         }
      }

      return str;
   }

   /**
    * Falls back to defValue when the lookup throws, returns null or returns an empty string.
    */
   public static String getAndroidId(Context context, String defValue)
   {
      String result = null;

      try
      { result = Settings.Secure.getString(context.getContentResolver(), 
            Settings.Secure.ANDROID_ID); }
      catch (Exception ex) {}

      if (result == null)
         result = defValue;

      if (result.length() == 0)
         result = defValue;

      return result;
   }

   /**
    * Returns -1 when the package manager cannot find this package or gives no info, so in a check
    * such as lastVersion < getVersionCode it never counts as newer than a stored value of 0 or
    * more.
    */
   public static int getVersionCode(Context context)
   {
      PackageInfo info = null;

      try
      { info = context
         .getPackageManager().getPackageInfo(context.getPackageName(), 0); }
      catch (PackageManager.NameNotFoundException ex) { return -1; }

      if (info == null) return -1;

      return info.versionCode;
   }
	
	/**
	 * Returns false only when no activity handles the intent; any other exception from
	 * startActivity still propagates.
	 */
	public static boolean startActivitySafely(Context context, Intent intent)
	{
		boolean result = false;
		
		try { context.startActivity(intent);
			result = true; } catch (ActivityNotFoundException ex) { }
		
		return result;
	}
	
	/**
	 * Behaves like startActivitySafely, passing requestCode through so the outcome comes back to
	 * the activity's result callback.
	 */
	public static boolean startActivityForResultSafely(Activity activity, 
			Intent intent, int requestCode)
	{
		boolean result = false;
		
		try { activity.startActivityForResult(intent, requestCode);
			result = true; } catch (ActivityNotFoundException ex) { }
		
		return result;
	}
}
