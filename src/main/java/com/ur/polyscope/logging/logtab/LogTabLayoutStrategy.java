/*
 * Builds the Swing layout of the log tab. A health area across the top shows controller readings
 * and per-joint bars, and below it a filterable log list sits beside a detail pane that explains
 * the selected entry. applyLayoutTo must run first: it stores the tab, creates and assigns the
 * tab's widgets, and creates the selection listener that later calls rely on. Four toggle buttons
 * drive filtering: their state is saved to LogSettings, and the three level toggles are also
 * pushed to the tab's log model. When the selection or the attachment states change,
 * MoreInfoSelect fills the detail labels and export button from the selected LogEntry and flips
 * the detail panel between a placeholder card and a content card.
 */
package com.ur.polyscope.logging.logtab;

import com.ur.lang.StringUtils;
import com.ur.log.logentry.LanguagePack;
import com.ur.log.logentry.LogEntry;
import com.ur.log.logentry.LogEntryAttachmentState;
import com.ur.logging.resources.LoggingImageResource;
import com.ur.logging.resources.TextResource;
import com.ur.polyscope.logging.internal.CardLayoutUtil;
import com.ur.polyscope.logging.internal.ExportButtonActionFactory;
import com.ur.polyscope.logging.internal.LogSettings;
import com.ur.swing.AbstractActionDefinition;
import com.ur.swing.ActionDefinition;
import com.ur.swing.DocumentUpdateListener;
import com.ur.swing.FormBuilder;
import com.ur.swing.URFingerDragScrollMouseListener;
import com.ur.swing.URFontFactory;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.g5.CardBorder;
import com.ur.swing.help.HelpIdAssigner;
import com.ur.swing.units.Units;
import com.ur.util.swing.HTML;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.inject.Inject;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Layout strategy plugged into InnerLogTab: it writes the widgets it creates straight into the
 * tab's fields, keeps a reference to the tab, and answers the tab's filter and attachment
 * callbacks.
 */
public class LogTabLayoutStrategy implements InnerLogTab.LayoutStrategy {
    
    /**
     * Background colour read once from the look-and-feel defaults, used to fill the gaps between
     * the cards so they appear as separate panels.
     */
    private static final Color BETWEEN_CARD_COLOR = UIManager.getColor("CardPanel.background");
    /**
     * Card name of the placeholder shown in the detail panel when there is nothing to explain.
     */
    public static final  String SELECT_LOG_ENTRY = "select";
    /**
     * Card name of the scrollable detail content; it must differ from SELECT_LOG_ENTRY, since
     * CardLayout tells the two cards apart only by these names.
     */
    public static final String SHOW_DETAILS = "Content";
    /**
     * Component name given to the explanation label, so it can be looked up by name.
     */
    public static final String DETAIL_EXPLANATION_LOG = "detail.explanation.logTab";
    private final TextResource textResource;
    private final ViewContext view;
    private final WidgetFactory widgetFactory;
    private final LogSettings settings;
    private final Font logFont;
    private final ExportButtonActionFactory exportButtonActionFactory;
    private final HelpIdAssigner helpIdAssigner;
    private final ConfirmationDialogCreator dialogCreator;
    
    /**
     * Keeps the detail pane in step with the list: it runs on every selection change and again
     * through attachmentStatesUpdated when an entry's attachment changes without a new selection.
     */
    public class MoreInfoSelect implements ListSelectionListener {
        
        @Override
        public void valueChanged(ListSelectionEvent e) {
            update();
        }
        
        /**
         * Works from whatever is selected now, not from the event, so the same path serves both
         * selection events and attachment updates.
         */
        public void update() {
            LogEntry entry = (LogEntry) tab.logEntries.getSelectedValue();
            // Drops the tab's informNoClose registration before showing the new entry.
            tab.informNoClose.removeRegistration();
            showExplanationIfOneIsAvailable(entry);
        }
        
        private void showExplanationIfOneIsAvailable(LogEntry entry) {
            // No selection, for example after filtering hides the selected entry, shows the
            // placeholder instead of stale text.
            if (entry == null) {
                CardLayoutUtil.flipToCard(details, SELECT_LOG_ENTRY);
                return;
            }
            
            // Invalid entries are not explained; they also leave the labels and export button from
            // the last valid entry untouched, but hidden behind the placeholder card.
            if (!entry.isValid()) {
                CardLayoutUtil.flipToCard(details, SELECT_LOG_ENTRY);
                return;
            }
            
            String explanationMessage = entry.getFriendlyMessageCodeExplanation();
            String suggestionMessage = entry.getFriendlyMessageCodeSuggestion();
            
            // The heading text comes from the entry itself, so it can differ between entries; its
            // visibility is decided further down.
            suggestionLabel.setText(entry.getFriendlyMessageCodeSuggestionLabel(LanguagePack.getTextResource()));
            
            // An explanation that begins and ends with "!" counts as no explanation, so it is
            // cleared and its heading gets hidden.
            if (StringUtils.startsAndEndsWith("!", explanationMessage)) {
                explanationMessage = "";
            }
            // A suggestion that begins and ends with "!" falls back to the entry's own
            // getSuggestion text rather than being dropped.
            if (StringUtils.startsAndEndsWith("!", suggestionMessage)) {
                suggestionMessage = entry.getSuggestion();
            }
            // Worked case: explanation "" and a blank fallback suggestion give hasComments false;
            // with no attachment either, the placeholder card is shown below.
            boolean hasComments = hasSuggestionOrExplanation(explanationMessage, suggestionMessage);
            boolean hasAttachment = entry.getAttachmentState().hasAttachment();
            
            // Each heading is shown only when its text is not blank, so an entry with just a
            // suggestion shows no empty Explanation title.
            explanationLabel.setVisible(!StringUtils.isNullOrOnlyWhitespace(explanationMessage));
            explanation.setText(HTML.html(explanationMessage));
            suggestionLabel.setVisible(!StringUtils.isNullOrOnlyWhitespace(suggestionMessage));
            suggestion.setText(HTML.html(suggestionMessage));
            // Must run before the flip, so the content card already holds this entry's export
            // button when it becomes visible.
            configureExportComponents(entry);
            
            // An entry with an attachment but no text still opens the content card, so its export
            // button can be reached.
            CardLayoutUtil.flipToCard(details, (hasComments || hasAttachment) ? SHOW_DETAILS : SELECT_LOG_ENTRY);
        }
        
        private boolean hasSuggestionOrExplanation(String explanation, String suggestion) {
            return !StringUtils.isNullOrOnlyWhitespace(explanation) || !StringUtils.isNullOrOnlyWhitespace(suggestion);
        }

        /**
         * Rebuilds the export area from scratch for the given entry and sets the "report
         * generating" label to match its attachment state.
         */
        private void configureExportComponents(LogEntry entry) {
            // Clearing first stops export buttons from earlier selections piling up; the panel
            // holds at most one export line afterwards.
            exportButtonPanel.removeAll();
            if (entry.getAttachmentState().hasAttachment()) {
                exportButtonPanel.add(createErrorReportExportComponent(entry));
            }
            // Runs even without an attachment, so the pending label is hidden again when the user
            // moves to an entry with no report.
            setCanExportVisibility(entry);
        }
        
        /**
         * Returns a left-aligned row holding one export button. The button always appears, enabled
         * or not, so the layout does not jump while an attachment cannot yet be exported.
         */
        private JComponent createErrorReportExportComponent(LogEntry entry) {
            LogEntryAttachmentState attachmentState = entry.getAttachmentState();
            JPanel exportLine = new JPanel(new FlowLayout(FlowLayout.LEADING));
            exportLine.setOpaque(false);
            JButton exportButton = new JButton();
            // Exportable attachments get a working action bound to this entry's attachment;
            // otherwise the factory's disabled action is used. Both get the same caption, so only
            // the enabled state differs.
            if (attachmentState.canExport()) {
                Action exportReportAction = exportButtonActionFactory.createExportAttachmentAction(entry.getAttachment());
                exportReportAction.putValue(Action.NAME, textResource.exportReport());
                exportButton.setAction(exportReportAction);
            } else {
                Action disabledExportReportAction = exportButtonActionFactory.createDisabledExportAttachmentAction();
                disabledExportReportAction.putValue(Action.NAME, textResource.exportReport());
                exportButton.setAction(disabledExportReportAction);
            }
            // Set after setAction, so the component name is not touched by the action's
            // properties.
            exportButton.setName(InnerLogTab.EXPORT_BUTTON);
            exportLine.add(exportButton);
            
            return exportLine;
        }
        
        /**
         * The "report generating" heading is visible exactly while the entry's attachment is
         * pending.
         */
        private void setCanExportVisibility(LogEntry entry) {
            reportGeneratingLabel.setVisible(entry.getAttachmentState().attachmentPending());
        }
    }
    
    /**
     * Created in applyLayoutTo; attachmentStatesUpdated depends on it, so calling that before the
     * layout is applied throws NullPointerException.
     */
    private MoreInfoSelect logSelection;
    private JLabel explanationLabel;
    private JLabel explanation;
    private JLabel suggestionLabel;
    private JLabel suggestion;
    private JLabel reportGeneratingLabel;
    private InnerLogTab tab;
    /**
     * CardLayout panel flipped between SELECT_LOG_ENTRY and SHOW_DETAILS by MoreInfoSelect.
     */
    private JPanel details;
    /**
     * Holds the export row for the selected entry and is emptied on each detail refresh.
     */
    private JPanel exportButtonPanel;
    
    /**
     * Pulls the text resource, widget factory, help id assigner and a small monospaced font for
     * the log rows from the view context once, so every widget built later shares them.
     */
    @Inject
    public LogTabLayoutStrategy(ViewContext viewContext, LogSettings settings,
                                ExportButtonActionFactory exportButtonActionFactory,
                                ConfirmationDialogCreator dialogCreator) {
        this.textResource = viewContext.getTextResource(TextResource.class);
        this.view = viewContext;
        this.widgetFactory = viewContext.createWidgetFactory();
        this.settings = settings;
        this.logFont = viewContext.getFontFactory().getRelativeFont(URFontFactory.Typeface.MONOSPACED,
                                                                    URFontFactory.Size.SMALL);
        this.exportButtonActionFactory = exportButtonActionFactory;
        this.helpIdAssigner = viewContext.getHelpIdAssigner();
        this.dialogCreator = dialogCreator;
    }

    /**
     * Builds and wires every widget of the tab, then places them. It must run before
     * filterMessages, filterAttachments, initHelpIds or attachmentStatesUpdated, because each of
     * these reads components or listeners created here.
     */
    @Override
    public void applyLayoutTo(InnerLogTab tab) {
        this.tab = tab;
        
        // The actions only give each toggle its icon and inline style; the filtering is done by
        // the listeners added below.
        tab.filterInformation = widgetFactory.createToggleButton(new InformationFilterAction());
        tab.filterWarning = widgetFactory.createToggleButton(new WarningFilterAction());
        tab.filterErrors = widgetFactory.createToggleButton(new ErrorFilterAction());
        tab.filterAttachment = widgetFactory.createToggleButton(new AttachmentFilterAction());

        // A selected toggle means the category is hidden, since filterMessages derives show =
        // !selected; the start state is therefore the negation of the stored setting.
        tab.filterInformation.setSelected(!settings.filterInformation());
        tab.filterWarning.setSelected(!settings.filterWarnings());
        tab.filterErrors.setSelected(!settings.filterErrors());
        tab.filterAttachment.setSelected(!settings.filterAttachments());

        // The three level toggles all go through filterMessages, which refilters the model and
        // keeps the current selection.
        tab.filterInformation.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                filterMessages(tab);
            }
        });
        tab.filterWarning.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                filterMessages(tab);
            }
        });
        tab.filterErrors.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                filterMessages(tab);
            }
        });

        // The attachment toggle only saves the settings and refreshes the list, leaving the
        // model's level filters alone.
        tab.filterAttachment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                filterAttachments(tab);
            }
        });

        // Create the components.
        tab.uptimeLabel = widgetFactory.createLabel("");

        // Each value label starts with its own caption text; the tab replaces the text with live
        // readings elsewhere.
        tab.controllerTempLabel = widgetFactory.createLabel(textResource.controllerTemp());
        tab.robotVoltageLabel = widgetFactory.createLabel(textResource.robotVoltage());
        tab.robotCurrentLabel = widgetFactory.createLabel(textResource.robotCurrent());
        tab.robotPowerLabel = widgetFactory.createLabel(textResource.robotPower());
        tab.ioCurrentLabel = widgetFactory.createLabel(textResource.ioCurrent());
        tab.toolCurrentLabel = widgetFactory.createLabel(textResource.toolCurrent());

        tab.robotJoint0State = widgetFactory.createLabel("Joint 0 State");
        tab.robotJoint1State = widgetFactory.createLabel("Joint 1 State");
        tab.robotJoint2State = widgetFactory.createLabel("Joint 2 State");
        tab.robotJoint3State = widgetFactory.createLabel("Joint 3 State");
        tab.robotJoint4State = widgetFactory.createLabel("Joint 4 State");
        tab.robotJoint5State = widgetFactory.createLabel("Joint 5 State");

        tab.robotJoint0VoltageLabel = widgetFactory.createLabel("Joint 0 Voltage");
        tab.robotJoint1VoltageLabel = widgetFactory.createLabel("Joint 1 Voltage");
        tab.robotJoint2VoltageLabel = widgetFactory.createLabel("Joint 2 Voltage");
        tab.robotJoint3VoltageLabel = widgetFactory.createLabel("Joint 3 Voltage");
        tab.robotJoint4VoltageLabel = widgetFactory.createLabel("Joint 4 Voltage");
        tab.robotJoint5VoltageLabel = widgetFactory.createLabel("Joint 5 Voltage");

        // Twelve bars, one current bar and one motor temperature bar per joint, styled and grouped
        // later by createJointLoadIndicator.
        tab.robotJoint0CurrentProgressBar = new JProgressBar();
        tab.robotJoint1CurrentProgressBar = new JProgressBar();
        tab.robotJoint2CurrentProgressBar = new JProgressBar();
        tab.robotJoint3CurrentProgressBar = new JProgressBar();
        tab.robotJoint4CurrentProgressBar = new JProgressBar();
        tab.robotJoint5CurrentProgressBar = new JProgressBar();

        tab.robotJoint0MotorTempProgressBar = new JProgressBar();
        tab.robotJoint1MotorTempProgressBar = new JProgressBar();
        tab.robotJoint2MotorTempProgressBar = new JProgressBar();
        tab.robotJoint3MotorTempProgressBar = new JProgressBar();
        tab.robotJoint4MotorTempProgressBar = new JProgressBar();
        tab.robotJoint5MotorTempProgressBar = new JProgressBar();

        // The assemble my ur data button.
        tab.assembleMyURDataButton = widgetFactory.createButton(tab.assembleMyURDataAction);
        // Component name taken from InnerLogTab, then the caption replaces whatever text the
        // action supplied.
        tab.assembleMyURDataButton.setName(InnerLogTab.MYUR_BUTOTN);
        tab.assembleMyURDataButton.setText(textResource.extract());
        
        // -- Lay out the components. --- //

        JPanel readings = view.createFormBuilder()
            .label(textResource.controllerTemp())
               .component(tab.controllerTempLabel)
               .label(Units.getText().unitDegC())
            .end()

            .label(textResource.robotVoltage())
               .component(tab.robotVoltageLabel)
               .label(Units.getText().unitV())
            .end()

            .label(textResource.avgRobotPower())
                .component(tab.robotPowerLabel)
                .label(Units.getText().unitW())
            .end()
    
            .label(textResource.Current())
                .component(tab.robotCurrentLabel)
                .label(Units.getText().unitA())
            .end()
                
            .label(textResource.ioCurrent())
                .component(tab.ioCurrentLabel)
                .label(Units.getText().unitA())
            .end()

            .label(textResource.toolCurrent())
                .component(tab.toolCurrentLabel)
                .label(Units.getText().unitMa())
            .end()

            .groupColumns(new int[]{1})
            .groupColumns(new int[]{2, 3})
                .getCardPanel(textResource.Readings());
                
        // A fixed 350 px width keeps the readings card steady in the WEST slot; its preferred
        // height of 0 leaves the row height to jointLoad, because BorderLayout sizes the row by
        // its tallest member.
        readings.setMinimumSize(new Dimension(350, 0));
        readings.setPreferredSize(new Dimension(350, 0));
        tab.controllerTempLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        tab.robotVoltageLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        tab.robotCurrentLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        tab.robotPowerLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        tab.ioCurrentLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        tab.toolCurrentLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        // Each call styles a joint's pair of bars and returns a panel with the current bar on top
        // and the temperature bar beneath.
        JPanel joint0 = createJointLoadIndicator(tab.robotJoint0CurrentProgressBar,tab.robotJoint0MotorTempProgressBar);
        JPanel joint1 = createJointLoadIndicator(tab.robotJoint1CurrentProgressBar,tab.robotJoint1MotorTempProgressBar);
        JPanel joint2 = createJointLoadIndicator(tab.robotJoint2CurrentProgressBar,tab.robotJoint2MotorTempProgressBar);
        JPanel joint3 = createJointLoadIndicator(tab.robotJoint3CurrentProgressBar,tab.robotJoint3MotorTempProgressBar);
        JPanel joint4 = createJointLoadIndicator(tab.robotJoint4CurrentProgressBar,tab.robotJoint4MotorTempProgressBar);
        JPanel joint5 = createJointLoadIndicator(tab.robotJoint5CurrentProgressBar,tab.robotJoint5MotorTempProgressBar);

        // Image added once, in joint 0's row with FILL_ROWS; every other joint row ends with a
        // spacer in that column.
        JLabel jointLabelsImage = new JLabel(LoggingImageResource.robotJoints());
        jointLabelsImage.setBorder(BorderFactory.createEmptyBorder());

        JPanel jointLoad = view.createFormBuilder()
           .label(LoggingImageResource.joint0(), textResource.joint0Name())
              .component(tab.robotJoint0State)
              .component(joint0)
              .component(tab.robotJoint0VoltageLabel)
              .label(jointLabelsImage, FormBuilder.PanelConstraints.FILL_ROWS)
	   .end()

           .label(LoggingImageResource.joint1(), textResource.joint1Name())
              .component(tab.robotJoint1State)
              .component(joint1)
              .component(tab.robotJoint1VoltageLabel)
              .spacer()
	   .end()

           .label(LoggingImageResource.joint2(), textResource.joint2Name())
              .component(tab.robotJoint2State)
              .component(joint2)
              .component(tab.robotJoint2VoltageLabel)
              .spacer()
	   .end()

           .label(LoggingImageResource.joint3(), textResource.joint3Name())
              .component(tab.robotJoint3State)
              .component(joint3)
              .component(tab.robotJoint3VoltageLabel)
              .spacer()
	   .end()

           .label(LoggingImageResource.joint4(), textResource.joint4Name())
              .component(tab.robotJoint4State)
              .component(joint4)
              .component(tab.robotJoint4VoltageLabel)
              .spacer()
	   .end()

           .label(LoggingImageResource.joint5(), textResource.joint5Name())
              .component(tab.robotJoint5State)
              .component(joint5)
              .component(tab.robotJoint5VoltageLabel)
              .spacer()
	   .end()

           .groupColumns(new int[]{2, 3})
           .fixedSizeColumnAndWidthPairs(new int[]{1, 60})
	   .getCardPanel(textResource.jointLoad());

        // The list gets MoreInfoSelect as its listener and single selection, so the detail pane
        // always describes exactly one entry or none.
        tab.logEntries = widgetFactory.createList();
        tab.logEntriesScroll = widgetFactory.scrollable(tab.logEntries);
        tab.logEntriesScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Assigned before the listener is registered, so attachmentStatesUpdated and selection
        // events use the same instance.
        logSelection = new MoreInfoSelect();
        tab.logEntries.addListSelectionListener(logSelection);
        tab.logEntries.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        tab.logEntriesScroll.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // The vertical bar is always shown, so the list width does not change as filtering adds or
        // removes rows.
        tab.logEntriesScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        tab.logEntriesScroll.setViewportView(tab.logEntries);

        tab.uptimeLabel.setIconTextGap(3);

        tab.clearLogToolPanel = new ClearLogToolPanel(tab.robotLogModel, textResource, dialogCreator);

        tab.filler3 = new Box.Filler(new Dimension(16, 0), new Dimension(16, 0), new Dimension(16, Short.MAX_VALUE));

        // Right-aligned with 15 px between items: the "View" caption, the optional text filter,
        // the four toggles, a blank image label and the clear-log panel.
        tab.filterPanel = new JPanel();
        tab.filterPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 15, 0));
        tab.filterPanel.add(widgetFactory.createLabel(textResource.View()));
        // The free-text filter is created only in development mode; otherwise tab.filterTextField
        // is not assigned here.
        if (settings.isRunningInDevelopmentMode()) {
            createFilterTextField(tab);
            tab.filterPanel.add(tab.filterTextField);
        }
        tab.filterPanel.add(tab.filterInformation);
        tab.filterPanel.add(tab.filterWarning);
        tab.filterPanel.add(tab.filterErrors);
        tab.filterPanel.add(tab.filterAttachment);
        tab.filterPanel.add(new JLabel(LoggingImageResource.blank()));
        tab.filterPanel.add(tab.clearLogToolPanel);

        // From left to right: a 10 px strut, the uptime label, glue that pushes the filter panel
        // right, a 200 px strut before the data button, and a 10 px strut.
        tab.logControlsPanel = new JPanel();
        tab.logControlsPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        tab.logControlsPanel.setLayout(new BoxLayout(tab.logControlsPanel, BoxLayout.LINE_AXIS));

        tab.logControlsPanel.add(Box.createHorizontalStrut(10));
        tab.logControlsPanel.add(tab.uptimeLabel);
        tab.logControlsPanel.add(Box.createHorizontalGlue());
        tab.logControlsPanel.add(tab.filterPanel);
        tab.logControlsPanel.add(Box.createHorizontalStrut(200));
        tab.logControlsPanel.add(tab.assembleMyURDataButton);
        tab.logControlsPanel.add(Box.createHorizontalStrut(10));


        // White vertical panel with 10 px spacing that holds the explanation and suggestion
        // headings and texts, the pending label and the export area.
        final JPanel detailsContent = widgetFactory.verticalPanel(10);
        detailsContent.setOpaque(true);
        detailsContent.setBackground(Color.WHITE);
        detailsContent.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        explanationLabel = widgetFactory.createColumnTitle(textResource.explanation());

        explanation = widgetFactory.createLabel("");
        suggestionLabel = widgetFactory.createColumnTitle(textResource.suggestion());
        suggestion = widgetFactory.createLabel("");
        reportGeneratingLabel = widgetFactory.createColumnTitle(textResource.reportGenerating());
        exportButtonPanel = widgetFactory.verticalPanel(10);
        detailsContent.add(explanationLabel);
        detailsContent.add(explanation);
        explanation.setName(DETAIL_EXPLANATION_LOG);
        detailsContent.add(widgetFactory.createLabel(""));
        detailsContent.add(suggestionLabel);
        detailsContent.add(suggestion);
        // The pending label comes directly before the export buttons, so the status appears right
        // above the button it concerns.
        detailsContent.add(reportGeneratingLabel);
        detailsContent.add(exportButtonPanel);
        suggestion.setVerticalAlignment(SwingConstants.TOP);
        explanation.setVerticalAlignment(SwingConstants.TOP);
        
        // Lets the details content be scrolled by dragging with a finger.
        new URFingerDragScrollMouseListener(detailsContent);
        // Scrolling keeps long explanations readable inside the fixed-width detail panel.
        JScrollPane detailsScroll = widgetFactory.scrollable(detailsContent);
        
        // The 380 px preferred width is the width BorderLayout gives this panel in the EAST slot;
        // the log list in CENTER takes the rest.
        details = new JPanel();
        details.setPreferredSize(new Dimension(380, 0));
        details.setMinimumSize(new Dimension(380, 0));
        details.setLayout(new CardLayout());
        // The placeholder card is added first, so CardLayout shows it until an entry is selected.
        details.add(new JLabel(HTML.html(HTML.center(textResource.pleaseSelectEntry()))), SELECT_LOG_ENTRY);
        details.add(detailsScroll, SHOW_DETAILS);
        
        JPanel entriesPanel = new JPanel(new BorderLayout());
        // divider line above the log entries
        JPanel entriesDivider = new JPanel(); {
          // Divider inset 15 px on each side with 2 px below it; the separator is given a 1200x2
          // preferred size, since the panel's default FlowLayout would otherwise give it almost no
          // width.
          entriesDivider.setBorder(BorderFactory.createEmptyBorder(0,15,2,15));
          JSeparator entriesDividerLine = new JSeparator() {
            { // anonymous initializer
              setPreferredSize(new Dimension(1200,2));
            };
          };
          entriesDivider.add(entriesDividerLine);
        }

        // Divider on top, details on the right and the list filling the middle.
        entriesPanel.add(entriesDivider, BorderLayout.NORTH);
        entriesPanel.add(details, BorderLayout.EAST);
        entriesPanel.add(tab.logEntriesScroll, BorderLayout.CENTER);
        
        tab.logPanel = new JPanel();
        tab.logPanel.setLayout(new BorderLayout());
        tab.logPanel.add(tab.logControlsPanel, BorderLayout.NORTH);
        tab.logPanel.add(entriesPanel, BorderLayout.CENTER);
        tab.logPanel.setBorder(BorderFactory.createEmptyBorder());

        // Only adds a titled card border to the log panel.
        createCard(textResource.dateLog(), tab.logPanel);

        // The renderer receives the tab and the monospaced font taken in the constructor.
        tab.logEntries.setCellRenderer(new LogEntriesCellRenderer(tab, logFont));

        // The readings card sits WEST at its fixed width and the joint card fills the CENTER, with
        // 5 px gaps.
        tab.robotHealthPanel = new JPanel();
        tab.robotHealthPanel.setLayout(new BorderLayout(5,5));
        tab.robotHealthPanel.setBackground(BETWEEN_CARD_COLOR);
        tab.robotHealthPanel.add(readings, BorderLayout.WEST);
        tab.robotHealthPanel.add(jointLoad, BorderLayout.CENTER);

        tab.setLayout(new BorderLayout(5, 5));
        // A 5 px matte border in the between-card colour matches the 5 px layout gaps, so the
        // edges and the gaps look alike.
        tab.setBorder(BorderFactory.createMatteBorder(5, 5, 5, 5, BETWEEN_CARD_COLOR));
        tab.add(tab.robotHealthPanel, BorderLayout.NORTH);
        tab.add(tab.logPanel, BorderLayout.CENTER);
        tab.setBackground(BETWEEN_CARD_COLOR);
    }
    
    /**
     * Each document edit reported through update() asks the tab to filter again by the new text;
     * the field is 15 columns wide.
     */
    private void createFilterTextField(InnerLogTab tab) {
        tab.filterTextField = widgetFactory.createTextField();
        tab.filterTextField.setColumns(15);
        tab.filterTextField.getDocument().addDocumentListener(new DocumentUpdateListener() {
            public void update() {
                tab.filterTextChanged();
            }
        });
    }
    
    /**
     * Gives both bars painted text in a tiny font, a transparent background and a 150x15 size.
     * Worked size: GridLayout takes the widest child, 150, plus 40+40 insets for 230 px, and 15+15
     * plus a 1 px gap plus 2+2 insets for 35 px in height.
     */
    private JPanel createJointLoadIndicator(JProgressBar currentValue, JProgressBar motorTemperature) {
        currentValue.setStringPainted(true);
        currentValue.setFont(view.getFontFactory().getRelativeFont(URFontFactory.Size.TINY));
        currentValue.setOpaque(false);
        currentValue.setPreferredSize(new Dimension(150, 15));
        currentValue.setMinimumSize(new Dimension(150, 15));
        
        motorTemperature.setStringPainted(true);
        motorTemperature.setFont(view.getFontFactory().getRelativeFont(URFontFactory.Size.TINY));
        motorTemperature.setOpaque(false);
        motorTemperature.setPreferredSize(new Dimension(150, 15));
        motorTemperature.setMinimumSize(new Dimension(150, 15));                
        
        JPanel result = new JPanel();
        result.setBorder(BorderFactory.createEmptyBorder(2, 40, 2, 40));
        result.add(currentValue);
        result.add(motorTemperature);
        // Setting GridLayout after adding is fine, since GridLayout keeps no per-component state;
        // the order of adding places current first and temperature second.
        result.setLayout(new GridLayout(2, 1,1,1));
        
        return result;
    }    
    
    /**
     * Only applies a titled CardBorder to the panel, replacing any border it had.
     */
    private void createCard(final String title, final JPanel panel) {
        panel.setBorder(new CardBorder(title));
    }
        
    /**
     * Saves all four show flags, then refilters the model by level while trying to keep the same
     * entry selected.
     */
    @Override
    public void filterMessages(InnerLogTab tab) {
        boolean showErrors = !tab.filterErrors.isSelected();
        boolean showWarning = !tab.filterWarning.isSelected();
        boolean showInformation = !tab.filterInformation.isSelected();
        boolean showAttachment = !tab.filterAttachment.isSelected();
        settings.setLogFilters(showInformation, showWarning, showErrors, showAttachment);

        // The entry is taken before filtering because filtering changes the row indices; index -1,
        // nothing selected, leaves selectedEntry null.
        int selectedIndex = tab.logEntries.getSelectedIndex();
        LogEntry selectedEntry = null;
        if (selectedIndex >= 0) {
            selectedEntry = tab.robotLogModel.getLogEntry(selectedIndex);
        }
        // Only the three level flags go to the model; the attachment flag is stored in settings
        // alone.
        tab.robotLogModel.setFilters(showInformation, showWarning, showErrors);
        // Finds the remembered entry at its new index, for example a warning at row 7 that moves
        // to row 2 once information rows are hidden, then selects it and scrolls it into view.
        selectedIndex = tab.robotLogModel.findIndex(selectedEntry);
        tab.logEntries.setSelectedIndex(selectedIndex);
        tab.logEntries.ensureIndexIsVisible(selectedIndex);
    }

    /**
     * Unlike filterMessages, leaves the model and the selection as they are: it stores the four
     * flags and calls updateUI, which reinstalls the list's UI delegate so the rows are laid out
     * and painted again.
     */
    @Override
    public void filterAttachments(InnerLogTab tab) {
        boolean showErrors = !tab.filterErrors.isSelected();
        boolean showWarning = !tab.filterWarning.isSelected();
        boolean showInformation = !tab.filterInformation.isSelected();
        boolean showAttachment = !tab.filterAttachment.isSelected();

        settings.setLogFilters(showInformation, showWarning, showErrors, showAttachment);
        tab.logEntries.updateUI();
    }

    /**
     * Uses the panels and button created in applyLayoutTo, so that method must run first.
     */
    @Override
    public void initHelpIds(InnerLogTab tab) {
        helpIdAssigner.assignHelpId(tab.robotHealthPanel, "gui:logtab_health");
        helpIdAssigner.assignHelpId(tab.logPanel, "gui:logtab_log");
        helpIdAssigner.assignHelpId(tab.assembleMyURDataButton, "gui:logtab_save_myur");
    }

    /**
     * Re-runs the detail refresh for the current selection, so the export button and pending label
     * follow attachment changes without a new click.
     */
    @Override
    public void attachmentStatesUpdated() {
        logSelection.update();
    }
    
    /**
     * Only supplies the toggle's icon and marks it as an inline action; clicks are handled by the
     * listener added in applyLayoutTo.
     */
    private class InformationFilterAction extends AbstractActionDefinition {
        
        private InformationFilterAction() {
            putValue(SMALL_ICON, LoggingImageResource.formInformation());
            putValue("Function", ActionDefinition.Function.INLINE_ACTION);
        }
        
        /**
         * Filtering happens in the ActionListener added in applyLayoutTo, so this body does
         * nothing.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
        }
    }

    /**
     * Icon and inline style for the warning toggle; clicks go through filterMessages.
     */
    private class WarningFilterAction extends AbstractActionDefinition {
        
        private WarningFilterAction() {
            putValue(SMALL_ICON, LoggingImageResource.formWarning());
            putValue("Function", ActionDefinition.Function.INLINE_ACTION);
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {
        }
    }
    
    /**
     * Icon and inline style for the error toggle; clicks go through filterMessages.
     */
    private class ErrorFilterAction extends AbstractActionDefinition {
        
        private ErrorFilterAction() {
            putValue(SMALL_ICON, LoggingImageResource.formError());
            putValue("Function", ActionDefinition.Function.INLINE_ACTION);
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {
        }
    }

    /**
     * Icon and inline style for the attachment toggle; clicks go through filterAttachments.
     */
    private class AttachmentFilterAction extends AbstractActionDefinition {
        
        private AttachmentFilterAction() {
            putValue(SMALL_ICON, LoggingImageResource.formAttachment());
            putValue("Function", ActionDefinition.Function.INLINE_ACTION);
        }
        
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
        }
    }
}
