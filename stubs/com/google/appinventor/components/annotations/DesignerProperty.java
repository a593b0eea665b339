// Stand-in for App Inventor's annotation that shows a property in the designer.
package com.google.appinventor.components.annotations;

public @interface DesignerProperty {
  String defaultValue() default "";

  String editorType() default "string";
}
