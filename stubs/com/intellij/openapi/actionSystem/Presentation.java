// Stand-in for the IDE platform.
package com.intellij.openapi.actionSystem;

/**
 * Setters here only store values; the platform class also notifies property-change listeners.
 */
public class Presentation {

  private String myText;
  private String myDescription;
  private boolean myVisible = true;
  private boolean myEnabled = true;

  public String getText() {
    return myText;
  }

  public void setText(String text) {
    myText = text;
  }

  public String getDescription() {
    return myDescription;
  }

  public void setDescription(String description) {
    myDescription = description;
  }

  public boolean isVisible() {
    return myVisible;
  }

  public void setVisible(boolean visible) {
    myVisible = visible;
  }

  public boolean isEnabled() {
    return myEnabled;
  }

  public void setEnabled(boolean enabled) {
    myEnabled = enabled;
  }
}
