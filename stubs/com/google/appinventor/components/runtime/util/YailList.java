// Stand-in for App Inventor's YailList, the list type of the blocks.
package com.google.appinventor.components.runtime.util;

public class YailList {
}
