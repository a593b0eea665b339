package io.zaldatec.angry_billal_8.With_us;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the SETTING screen as Android would, and presses the back key: mvn -q test -Dtest=SettingStart */
@RunWith(RobolectricTestRunner.class)
public class SettingStart {
  @Test
  public void start() {
    SETTING screen = Robolectric.buildActivity(SETTING.class).setup().get();
    System.out.println("SETTING started, its environment binds " + screen.formEnvironment.keySet());
    screen.onBackPressed();
    System.out.println("back key: the screen " + (screen.isFinishing() ? "closed" : "stayed open"));
  }
}
