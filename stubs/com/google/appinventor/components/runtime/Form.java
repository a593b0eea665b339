// Stand-in for App Inventor's Form, the Activity of a screen, which also holds its components.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;

public abstract class Form extends Activity
    implements Component, ComponentContainer, HandlesEventDispatching {
  /** Creates the screen's components and binds its blocks. */
  public abstract void $define();

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** The back key closes the screen unless a BackPressed handler takes the event. */
  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }
}
