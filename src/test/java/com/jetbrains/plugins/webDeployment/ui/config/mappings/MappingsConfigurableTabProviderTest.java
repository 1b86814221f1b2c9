/*
 * Tests the Mappings tab provider against the platform stubs, starting each test with servers 1
 * and 2 registered through onItemCreated. As the assertions show, each new server gets the mapping
 * (/base, /), and the first one created becomes the default. The tests cover saving and loading,
 * default naming on apply, deletion, copying, the default toggle actions and editing through the
 * tab's table.
 */
package com.jetbrains.plugins.webDeployment.ui.config.mappings;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Pair;
import com.jetbrains.plugins.webDeployment.WDBundle;
import com.jetbrains.plugins.webDeployment.config.DeploymentPathMapping;
import com.jetbrains.plugins.webDeployment.config.PublishConfig;
import com.jetbrains.plugins.webDeployment.config.WebServerConfig;
import com.jetbrains.plugins.webDeployment.config.WebServersConfigManager;
import com.jetbrains.plugins.webDeployment.ui.config.SettingsDeployable;
import com.jetbrains.plugins.webDeployment.ui.config.SharedDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.swing.*;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

public class MappingsConfigurableTabProviderTest {

  /**
   * A non-default project with base path /base, so default mappings come out as (/base, /).
   */
  private final Project myProject = new Project("/base", false);
  private final MappingsConfigurableTabProvider myProvider = new MappingsConfigurableTabProvider();
  private final SharedDataHolder myData = new SharedDataHolder();
  private final WebServerConfig myFirst = new WebServerConfig("1", "first");
  private final WebServerConfig mySecond = new WebServerConfig("2", "second");
  private final List<SettingsDeployable> myServers = new ArrayList<>();
  /**
   * The mapping that onItemCreated is expected to give every new server.
   */
  private final DeploymentPathMapping myDefault = new DeploymentPathMapping("/base", "/");

  @Before
  public void setUp() {
    for (WebServerConfig server : List.of(myFirst, mySecond)) {
      // Called before the server is added, so currentItems lists only earlier servers, as the
      // settings page does.
      myProvider.onItemCreated(myProject, server, myServers, myData);
      myServers.add(server);
    }
  }

  @Test
  public void applySavesOwnCopyUnderCurrentNameAndResetLoadsIt() {
    // The working data holds a default and mappings, while the saved config is still empty, so the
    // two differ.
    assertTrue(myProvider.isNonServerDataModified(myProject, myData));
    // Only server 1 is current, under a new name, so the saved default is expected as (1,
    // renamed).
    myProvider.apply(myProject, List.of(new WebServerConfig("1", "renamed")), myData);
    // Clearing the working list after apply proves apply stored a copy, since the loaded data
    // still has the mapping.
    myData.getMappings().get("1").clear();
    // reset reads the server list from the manager, so both servers are registered in its live
    // list.
    WebServersConfigManager.getInstance(myProject).getServers(false).addAll(List.of(myFirst, mySecond));
    SharedDataHolder loaded = new SharedDataHolder();
    myProvider.reset(myProject, loaded);
    assertFalse(myProvider.isNonServerDataModified(myProject, loaded));
    assertEquals(Pair.create("1", "renamed"), loaded.getDefaultServerIdAndName());
    // Server 2 was not applied, yet reset gives it an empty list: every registered server gets an
    // entry.
    assertEquals(Map.of("1", List.of(myDefault), "2", List.of()), loaded.getMappings());
  }

  @Test
  public void defaultNamingNoCurrentServerIsSavedAsNone() {
    PublishConfig config = PublishConfig.getInstance(myProject);
    config.setDefaultServerIdAndName("2", "second");
    // The working default is server 1 from setUp, which is not in the current list, so apply saves
    // no default and overwrites the (2, second) set above.
    myProvider.apply(myProject, List.of(mySecond), myData);
    assertNull(config.getDefaultServerIdAndName().first);
  }

  @Test
  public void firstCreatedIsBoldDefaultUntilDeleted() {
    // Bold marks the default server, which setUp made server 1.
    assertTrue(myProvider.isDisplayInBold(myProject, myFirst, myData));
    assertFalse(myProvider.isDisplayInBold(myProject, mySecond, myData));
    // Deleting the default clears it and drops server 1's mappings from the shared data.
    myProvider.onItemDeleted(myProject, myFirst, myServers, myData);
    assertNull(myData.getDefaultServerIdAndName().first);
    assertEquals(Map.of("2", List.of(myDefault)), myData.getMappings());
  }

  @Test
  public void copiedServerHasEqualMappings() {
    // Empties server 2's list so the two servers differ before the copy.
    myData.getMappings().get("2").clear();
    assertFalse(myProvider.dataIsEqual(myProject, myFirst, mySecond, myData));
    myProvider.copyData(myProject, myFirst, mySecond, myData);
    assertTrue(myProvider.dataIsEqual(myProject, myFirst, mySecond, myData));
  }

  @Test
  public void toggleSetsAndClearsDefaultAndHidesInPopupOnlyWithoutSelection() {
    // A one-slot array lets the lambdas below see the selection change later.
    SettingsDeployable[] selection = {mySecond};
    List<AnAction> actions = new ArrayList<>();
    // The test assumes each call adds one action: index 0 comes from the popup call and index 1
    // from the toolbar call.
    myProvider.createActions(true, myProject, actions, () -> selection[0], () -> {}, myData);
    myProvider.createActions(false, myProject, actions, () -> selection[0], () -> {}, myData);
    AnActionEvent popup = new AnActionEvent(new Presentation());
    AnActionEvent toolbar = new AnActionEvent(new Presentation());
    // Toggling with server 2 selected makes it the default; update then offers to turn that off.
    actions.get(0).actionPerformed(popup);
    actions.get(0).update(popup);
    assertEquals("2", myData.getDefaultServerIdAndName().first);
    assertEquals(WDBundle.message("dont.use.as.default.action.text"), popup.getPresentation().getText());
    // A second toggle clears the default again.
    actions.get(0).actionPerformed(popup);
    assertNull(myData.getDefaultServerIdAndName().first);
    // With no selection the popup action hides, while the toolbar action stays visible but
    // disabled.
    selection[0] = null;
    actions.get(0).update(popup);
    actions.get(1).update(toolbar);
    assertFalse(popup.getPresentation().isVisible());
    assertFalse(toolbar.getPresentation().isEnabled());
    assertTrue(toolbar.getPresentation().isVisible());
  }

  @Test
  public void tabEditsSelectedServersMappings() {
    // The provider always answers server 1, so the table shows and edits its list.
    JPanel panel = (JPanel)myProvider.createTab(myProject, () -> myFirst, myData).createComponent();
    JTable table = (JTable)((JScrollPane)panel.getComponent(0)).getViewport().getView();
    JPanel buttons = (JPanel)panel.getComponent(1);
    // Sets row 0's deploy path to /web; Add then appends a second default mapping after it.
    table.setValueAt("/web", 0, 1);
    ((JButton)buttons.getComponent(0)).doClick();
    assertEquals(List.of(new DeploymentPathMapping("/base", "/web"), myDefault), myData.getMappings().get("1"));
    // Selects and removes row 0, the edited mapping, leaving server 1 with just the default, as
    // server 2 has.
    table.setRowSelectionInterval(0, 0);
    ((JButton)buttons.getComponent(1)).doClick();
    assertEquals(Map.of("1", List.of(myDefault), "2", List.of(myDefault)), myData.getMappings());
  }

  @Test
  public void defaultProjectGetsStubTabAndIsLeftAlone() {
    // For a default project, onItemCreated leaves the shared data empty and the tab is a plain
    // label, even with a null server state provider.
    Project project = new Project("/base", true);
    SharedDataHolder data = new SharedDataHolder();
    myProvider.onItemCreated(project, myFirst, List.of(), data);
    assertEquals(Map.of(), data.getMappings());
    JLabel label = (JLabel)myProvider.createTab(project, null, data).createComponent();
    assertEquals(WDBundle.message("mappings.tab.stub.text"), label.getText());
  }
}
