/*
 * Returns the message stored under key in the messages.WDBundle resource bundle; a missing key
 * throws.
 */
package com.jetbrains.plugins.webDeployment;

import java.util.ResourceBundle;

/**
 * The plug-in's messages, from messages/WDBundle.properties.
 */
public class WDBundle {

  public static String message(String key) {
    return ResourceBundle.getBundle("messages.WDBundle").getString(key);
  }
}
