/*
 * Builds the Mappings tab: a two-column table over the selected server's list in the shared data,
 * with Add and Remove buttons. The table model keeps no rows of its own. Every call goes back
 * through getMappings, which asks the server state provider for the current server each time and
 * returns that server's live list. So a change of selection shows on the next repaint, and cell
 * edits and button clicks change the shared working copy directly.
 */
package com.jetbrains.plugins.webDeployment.ui.config.mappings;

import com.intellij.openapi.project.Project;
import com.jetbrains.plugins.webDeployment.WDBundle;
import com.jetbrains.plugins.webDeployment.config.DeploymentPathMapping;
import com.jetbrains.plugins.webDeployment.config.PublishConfig;
import com.jetbrains.plugins.webDeployment.ui.config.DeploymentConfigurableTab;
import com.jetbrains.plugins.webDeployment.ui.config.DeploymentConfigurableTabProvider.ServerStateProvider;
import com.jetbrains.plugins.webDeployment.ui.config.SettingsDeployable;
import com.jetbrains.plugins.webDeployment.ui.config.SharedDataHolder;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The Mappings tab: a table of the selected server's path mappings in the shared data.
 */
public class MappingsConfigurableTab implements DeploymentConfigurableTab {

  /**
   * Read from the bundle once, when the class is loaded.
   */
  public static final String TITLE = WDBundle.message("mappings.tab.title");

  private final Project myProject;
  private final ServerStateProvider myServerStateProvider;
  private final SharedDataHolder mySharedData;

  public MappingsConfigurableTab(Project project, ServerStateProvider serverStateProvider, SharedDataHolder sharedData) {
    myProject = project;
    myServerStateProvider = serverStateProvider;
    mySharedData = sharedData;
  }

  @Override
  public String getTitle() {
    return TITLE;
  }

  @Override
  public JComponent createComponent() {
    AbstractTableModel model = new AbstractTableModel() {
      @Override
      public int getRowCount() {
        return getMappings().size();
      }

      @Override
      public int getColumnCount() {
        return 2;
      }

      @Override
      public String getColumnName(int column) {
        // Column 0 is the local path and every other index is the deploy path, matching getValueAt
        // and setValueAt.
        return WDBundle.message(column == 0 ? "mappings.column.local" : "mappings.column.deploy");
      }

      @Override
      public Object getValueAt(int row, int column) {
        DeploymentPathMapping mapping = getMappings().get(row);
        return column == 0 ? mapping.localPath() : mapping.deployPath();
      }

      @Override
      public boolean isCellEditable(int row, int column) {
        // Every cell is editable; with no server selected there are zero rows, so nothing can be
        // edited.
        return true;
      }

      @Override
      public void setValueAt(Object value, int row, int column) {
        // Records are immutable, so an edit replaces the row with a new mapping that keeps the
        // other column. Editing column 1 of (/base, /) to /web gives (/base, /web).
        DeploymentPathMapping mapping = getMappings().get(row);
        getMappings().set(row, column == 0 ? new DeploymentPathMapping((String)value, mapping.deployPath())
                                           : new DeploymentPathMapping(mapping.localPath(), (String)value));
      }
    };
    JTable table = new JTable(model);
    JButton add = new JButton(WDBundle.message("mappings.add"));
    add.addActionListener(e -> {
      // Appends a mapping of the project base path to the server root. With no server selected the
      // list is a throwaway, so the added row is not kept.
      PublishConfig.addDefaultMappings(myProject, getMappings());
      // The model caches nothing, so the table must be told to redraw after the list changes.
      model.fireTableDataChanged();
    });
    JButton remove = new JButton(WDBundle.message("mappings.remove"));
    remove.addActionListener(e -> {
      // No selection gives -1, and remove(-1) would throw.
      if (table.getSelectedRow() < 0) return;
      getMappings().remove(table.getSelectedRow());
      model.fireTableDataChanged();
    });
    JPanel buttons = new JPanel();
    buttons.add(add);
    buttons.add(remove);
    JPanel panel = new JPanel(new BorderLayout());
    // Added without a constraint, so BorderLayout places the table in the centre.
    panel.add(new JScrollPane(table));
    panel.add(buttons, BorderLayout.SOUTH);
    return panel;
  }

  private List<DeploymentPathMapping> getMappings() {
    SettingsDeployable server = myServerStateProvider.getServer();
    // With no server selected this is a new empty list each call, so the table shows no rows and
    // edits go nowhere. Otherwise it is the live list stored under the server's id.
    return server == null ? new ArrayList<>() : mySharedData.getMappings().get(server.getId());
  }
}
