// Stand-in for App Inventor's Component, the part of a screen that a block names.
package com.google.appinventor.components.runtime;

public interface Component {
  /** The screen whose blocks handle this component's events. */
  HandlesEventDispatching getDispatchDelegate();
}
