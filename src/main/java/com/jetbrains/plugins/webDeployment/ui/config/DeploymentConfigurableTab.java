/*
 * A settings tab: its title and the Swing component to show.
 */
package com.jetbrains.plugins.webDeployment.ui.config;

import javax.swing.JComponent;

/**
 * A tab of the deployment settings page.
 */
public interface DeploymentConfigurableTab {
  String getTitle();

  JComponent createComponent();
}
