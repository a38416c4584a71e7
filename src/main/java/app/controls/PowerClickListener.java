package app.controls;

import android.view.View;

/**
 * Acts only from light state 1; it switches the light off, then shows the ads again and feedback.
 */
public class PowerClickListener implements View.OnClickListener
{
  public final MainActivity owner;

  public PowerClickListener( MainActivity activity )
  {
    super();
    owner = activity;
  }

  @Override
  public void onClick( View v )
  {
    if (owner.lightState != 1) return;

    // turn off the light
    
    owner.toggleLight( false );

    // Hiding and then showing refreshes the ad.
    MainActivity.ads.hide();
    MainActivity.ads.show( );

    // give tactile feedback

    if (owner.vibrateEnabled)
    {
      owner.vibrationHelper.vibrate();
    }
    
    owner.resetPrompts();

    // prompt the user whether he/she wants to rate the app
    
    boolean rateDialogShown = false;
    if (!owner.premium)
    {
      // For non-premium users the share dialog is shown only when the rate dialog was not.
      if (MainActivity.rateDialog.maybeShowPrompt( 0, false ))
      {
        rateDialogShown = true;
      }
    }

    // otherwise prompt the user whether he/she wants to share the app
    
    if (!owner.premium && !rateDialogShown)
    {
      MainActivity.shareDialog.showIfEligible( 0, false, true );
    }
  }

}
