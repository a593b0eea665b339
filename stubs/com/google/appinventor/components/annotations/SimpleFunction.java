// Stand-in for App Inventor's annotation that marks a block of an extension.
package com.google.appinventor.components.annotations;

public @interface SimpleFunction {
}
