/*
 * Supplies the path-mappings tab of the deployment settings and keeps two pieces of edit state in
 * the SharedDataHolder passed to every call: a map from server id to its mapping list, and the
 * default server's id and name pair. reset fills the holder from PublishConfig and the server
 * list, the create, delete and copy hooks edit it while the user changes servers, and apply writes
 * it back to PublishConfig. For a null or default project every method returns at once, createTab
 * returns a stub, and the compare methods report no change. The toggle action marks the selected
 * server as default through the same holder.
 */
package com.jetbrains.plugins.webDeployment.ui.config.mappings;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.ToggleAction;
import com.intellij.openapi.project.DumbAware;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Comparing;
import com.intellij.openapi.util.Computable;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.plugins.webDeployment.WDBundle;
import com.jetbrains.plugins.webDeployment.config.DeploymentPathMapping;
import com.jetbrains.plugins.webDeployment.config.PublishConfig;
import com.jetbrains.plugins.webDeployment.config.WebServerConfig;
import com.jetbrains.plugins.webDeployment.config.WebServersConfigManager;
import com.jetbrains.plugins.webDeployment.ui.config.DeploymentConfigurable;
import com.jetbrains.plugins.webDeployment.ui.config.DeploymentConfigurableTab;
import com.jetbrains.plugins.webDeployment.ui.config.DeploymentConfigurableTabProvider;
import com.jetbrains.plugins.webDeployment.ui.config.DeploymentConfigurableTabStub;
import com.jetbrains.plugins.webDeployment.ui.config.SettingsDeployable;
import com.jetbrains.plugins.webDeployment.ui.config.SharedDataHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MappingsConfigurableTabProvider implements DeploymentConfigurableTabProvider {

  @Override
  public DeploymentConfigurableTab createTab(final Project project,
                                             final ServerStateProvider serverStateProvider,
                                             @NotNull SharedDataHolder sharedData) {
    // Null and default projects get a placeholder tab showing the bundle message instead of the
    // editable mappings tab.
    if (project == null || project.isDefault()) {
      return new DeploymentConfigurableTabStub(MappingsConfigurableTab.TITLE,
                                               1,
                                               WDBundle.message("mappings.tab.stub.text"));
    }
    return new MappingsConfigurableTab(project, serverStateProvider, sharedData);
  }

  @Override
  public void reset(final Project project, @NotNull SharedDataHolder sharedData) {
    if (project == null || project.isDefault()) return;

    PublishConfig publishConfig = PublishConfig.getInstance(project);
    sharedData.setDefaultServer(publishConfig.getDefaultServerIdAndName());
    // The map is keyed by server id, with one entry for each server returned by getServers(false),
    // holding whatever PublishConfig has stored for that id.
    Map<String, List<DeploymentPathMapping>> mappings = new HashMap<>();
    for (WebServerConfig server : WebServersConfigManager.getInstance(project).getServers(false)) {
      mappings.put(server.getId(), publishConfig.getPathMappings(server.getId()));
    }
    sharedData.setMappings(mappings);
  }

  @Override
  public void apply(final Project project,
                    final List<SettingsDeployable> currentServers,
                    @NotNull SharedDataHolder sharedData) {
    if (project == null || project.isDefault()) return;

    Pair<String, String> idAndName = sharedData.getDefaultServerIdAndName();
    PublishConfig config = PublishConfig.getInstance(project);
    // The default is saved only if its id still matches a current server, and the name is taken
    // from that server rather than from the holder. For example, holder ("a1", "Old") with a
    // current server "a1" named "New" is saved as ("a1", "New"); if no current server has id "a1",
    // the default is cleared to (null, null).
    boolean found = false;
    if (idAndName.first != null) {
      for (SettingsDeployable settingsDeployable : currentServers) {
        if (StringUtil.equals(settingsDeployable.getId(), idAndName.first)) {
          config.setDefaultServerIdAndName(idAndName.first, settingsDeployable.getName());
          found = true;
          break;
        }
      }
    }
    if (!found) {
      config.setDefaultServerIdAndName(null, null);
    }
    // Mappings are passed through filterExistingServers together with the current server list
    // before being stored.
    config.setPathMappings(DeploymentConfigurable.filterExistingServers(sharedData.getMappings(), currentServers));
  }

  @Override
  public boolean isNonServerDataModified(final Project project, @NotNull SharedDataHolder sharedData) {
    if (project == null || project.isDefault()) return false;

    PublishConfig config = PublishConfig.getInstance(project);
    // Only the default server counts as non-server data here; per-server mapping differences are
    // judged through dataIsEqual instead. Pair equality compares both id and name, so a rename of
    // the default server alone also reports a change.
    return !sharedData.getDefaultServerIdAndName().equals(config.getDefaultServerIdAndName());
  }

  @Override
  public void copyData(final Project project,
                       final SettingsDeployable from,
                       final SettingsDeployable to,
                       @NotNull SharedDataHolder sharedData) {
    if (project == null || project.isDefault()) return;

    // The target id gets the same list object as the source, not a copy, so both servers share it
    // until one entry is replaced. If the source has no entry, the target is mapped to null.
    sharedData.getMappings().put(to.getId(), sharedData.getMappings().get(from.getId()));
  }

  @Override
  public boolean dataIsEqual(final Project project,
                             final SettingsDeployable o1,
                             final SettingsDeployable o2,
                             @NotNull SharedDataHolder sharedData) {
    if (project == null || project.isDefault()) return true;

    List<DeploymentPathMapping> m1 = sharedData.getMappings().get(o1.getId());
    List<DeploymentPathMapping> m2 = sharedData.getMappings().get(o2.getId());
    // Comparing.equal treats two nulls as equal, so two servers without entries compare as equal.
    // Otherwise the lists are compared element by element.
    return Comparing.equal(m1, m2);
  }

  @Override
  public void onItemCreated(final Project project,
                            final SettingsDeployable newItem,
                            final List<SettingsDeployable> currentItems,
                            @NotNull SharedDataHolder sharedData) {
    if (project == null || project.isDefault()) return;

    // A new server starts with the default mappings that PublishConfig adds. When currentItems is
    // empty it also becomes the default server.
    ArrayList<DeploymentPathMapping> mappings = new ArrayList<>();
    PublishConfig.addDefaultMappings(project, mappings);
    sharedData.getMappings().put(newItem.getId(), mappings);
    if (currentItems.isEmpty()) {
      sharedData.setDefaultServer(newItem.getId(), newItem.getName());
    }
  }

  @Override
  public void onItemDeleted(final Project project,
                            final SettingsDeployable item,
                            final List<SettingsDeployable> currentItems,
                            @NotNull SharedDataHolder sharedData) {
    if (project == null || project.isDefault()) return;

    // Deleting the default server clears the default so the holder never names a removed id. The
    // server's mappings are dropped as well.
    if (Comparing.equal(sharedData.getDefaultServerIdAndName().first, item.getId())) {
      sharedData.setDefaultServer(null, null);
    }
    sharedData.getMappings().remove(item.getId());
  }

  @Override
  public void createActions(final boolean fromPopup,
                            final Project project,
                            final List<AnAction> result,
                            final Computable<SettingsDeployable> selectionProvider,
                            final Runnable updater,
                            @NotNull SharedDataHolder sharedData) {
    if (project == null || project.isDefault()) return;
    // fromPopup is handed to the action and decides how update presents it.
    result.add(new MyToggleDefaultServerAction(selectionProvider, fromPopup, updater, sharedData));
  }

  @Override
  public boolean isDisplayInBold(final Project project,
                                 final SettingsDeployable item,
                                 @NotNull SharedDataHolder sharedData) {
    if (project == null || project.isDefault()) return false;
    // The server whose id equals the stored default id is the one rendered in bold.
    return Comparing.equal(sharedData.getDefaultServerIdAndName().first, item.getId());
  }

  /**
   * Toggle whose checked state means "the selected server is the default". DumbAware keeps it
   * available while indexing runs.
   */
  private static class MyToggleDefaultServerAction extends ToggleAction implements DumbAware {

    private final Computable<SettingsDeployable> mySelectionProvider;
    private final boolean myFromPopup;
    private final Runnable myUpdater;
    @NotNull private final SharedDataHolder mySharedData;

    public MyToggleDefaultServerAction(final Computable<SettingsDeployable> selectionProvider,
                                       final boolean fromPopup,
                                       final Runnable updater,
                                       @NotNull SharedDataHolder sharedData) {
      super(WDBundle.message("use.as.default.action.text"), WDBundle.message("use.as.default.action.description"),
            AllIcons.Actions.Checked);
      mySelectionProvider = selectionProvider;
      myFromPopup = fromPopup;
      myUpdater = updater;
      mySharedData = sharedData;
    }

    @Override
    public void update(@NotNull final AnActionEvent e) {
      super.update(e);
      // The action is usable only while the selection provider returns a server.
      final boolean enabled = mySelectionProvider.compute() != null;

      // In a popup the text and description flip between the use and don't-use messages, and the
      // entry is hidden when nothing is selected. Elsewhere the text stays fixed and the action is
      // only disabled.
      if (myFromPopup) {
        boolean selected = isSelected(e);
        final String text = selected ? WDBundle.message("dont.use.as.default.action.text") : WDBundle.message("use.as.default.action.text");
        e.getPresentation().setText(text);
        final String description =
          selected ? WDBundle.message("dont.use.as.default.action.description") : WDBundle.message("use.as.default.action.description");
        e.getPresentation().setDescription(description);
        e.getPresentation().setVisible(enabled);
      } else {
        e.getPresentation().setEnabled(enabled);
      }
    }

    @Override
    public boolean isSelected(final AnActionEvent e) {
      SettingsDeployable item = mySelectionProvider.compute();
      // With no selection, the toggle shows as unchecked.
      if (item == null) return false;

      Pair<String, String> idAndName = mySharedData.getDefaultServerIdAndName();
      return Comparing.equal(item.getId(), idAndName.first);

    }

    @Override
    public void setSelected(final AnActionEvent e, final boolean state) {
      // Checking stores the selected server's id and name. Unchecking clears the default no matter
      // which server is selected.
      if (state) {
        SettingsDeployable item = mySelectionProvider.compute();
        mySharedData.setDefaultServer(item.getId(), item.getName());
      }
      else {
        mySharedData.setDefaultServer(null, null);
      }
      // Runs the caller's updater so views that read the holder, such as the bold rendering, pick
      // up the new default.
      myUpdater.run();
    }
  }
}
