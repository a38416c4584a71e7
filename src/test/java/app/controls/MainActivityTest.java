package app.controls;

import static org.junit.Assert.assertNotNull;

import com.torrelix.fanlight.AmazingFlashlightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void starts() {
        AmazingFlashlightActivity activity = Robolectric.buildActivity(AmazingFlashlightActivity.class).setup().get();
        assertNotNull(activity.findViewById(com.torrelix.fanlight.R.id.butMainSwitch));
    }
}
