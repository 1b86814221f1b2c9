/*
 * Shows its text as a plain label under its title, with no editable state. A new label is built on
 * each createComponent call, and the index is stored as given.
 */
package com.jetbrains.plugins.webDeployment.ui.config;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A read-only tab that only shows a text.
 */
public class DeploymentConfigurableTabStub implements DeploymentConfigurableTab {

  private final String myTitle;
  private final int myIndex;
  private final String myText;

  public DeploymentConfigurableTabStub(String title, int index, String text) {
    myTitle = title;
    myIndex = index;
    myText = text;
  }

  public int getIndex() {
    return myIndex;
  }

  @Override
  public String getTitle() {
    return myTitle;
  }

  @Override
  public JComponent createComponent() {
    return new JLabel(myText);
  }
}
