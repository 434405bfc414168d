/*
 * Builds the drawing toolbar from a layout and maps each button to a drawing mode. The presenter
 * handles the select, pen, marker and shape modes, while text, laser, eraser, courseware and
 * toolbox go out as router events. At most one tool is selected, tracked in selectedTool, and at
 * most one settings panel is open, tracked in settingWindow and added to the activity's popup
 * container. Opening a panel closes the previous one first. Router subscriptions close or reset
 * the toolbar from outside, open the picture and text-size panels, and repaint the colour dot. For
 * a student outside full screen, visibility follows two flags: drawing rights and small-blackboard
 * writing.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.widget.DragLinearLayout;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The drawing toolbar: select, pen, marker, shapes, text, laser, eraser and colour, plus
 * courseware, toolbox and grouping for teachers. A tool's settings open beside the toolbar, in
 * the screen's popup container. Teachers and assistants always have it; a student has it while
 * allowed to draw or writing a small blackboard. In full screen it is a plain draggable bar.
 */
public class ToolbarWindow extends BaseWindow implements ToolbarContract.ToolbarView {

    private ToolbarContract.ToolbarPresenter presenter;
    /**
     * Only decides whether a student's toolbar starts hidden and follows the visibility flags.
     */
    private final boolean isFullScreen;
    /**
     * The tool button currently shown as selected, or null; the laser toggle and the picture-panel
     * filter read it.
     */
    private View selectedTool;
    /**
     * The open settings panel, or null. Its view sits in the activity's popup container, not
     * inside this window's view.
     */
    private ToolbarBaseWindow settingWindow;
    /**
     * Inputs for a student's visibility; the toolbar shows while either one is true.
     */
    private boolean drawingAllowed, sbbWriting;

    public ToolbarWindow(Context context, boolean isFullScreen) {
        super(context);
        this.isFullScreen = isFullScreen;
        view.setOnTouchListener(null);
        presenter = new ToolbarPresenter(this);
        setBasePresenter(presenter);
        boolean teacher = iRouter.getLiveRoom().isTeacherOrAssistant();
        // Courseware and toolbox are hidden for anyone who is neither teacher nor assistant. The
        // group button is kept only for the teacher, so assistants lose it too.
        if (!teacher) {
            $.id(R.id.window_toolbar_courseware).gone();
            $.id(R.id.window_toolbar_toolbox).gone();
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Teacher) {
            $.id(R.id.window_toolbar_group).gone();
        }
        // Select, pen, marker, graph, text and eraser all go through select, which deselects the
        // previous tool and swaps the panel. Pen and marker share DrawWidthSettingWindow, and its
        // flag tells them apart.
        $.id(R.id.window_toolbar_select).clicked(v -> {
            select(v, null);
            presenter.selectMode(true);
        });
        $.id(R.id.window_toolbar_pen).clicked(v -> {
            select(v, new DrawWidthSettingWindow(false, view.getContext()));
            presenter.lineDrawMode(DrawLineMode.LINE_MODE);
        });
        $.id(R.id.window_toolbar_marker).clicked(v -> {
            select(v, new DrawWidthSettingWindow(true, view.getContext()));
            presenter.lineDrawMode(DrawLineMode.MARKER_MODE);
        });
        $.id(R.id.window_toolbar_graph).clicked(v -> {
            select(v, new GraphMenuWindow(view.getContext()));
            presenter.graphDrawMode();
        });
        $.id(R.id.window_toolbar_text).clicked(v -> {
            select(v, new DrawTextSettingWindow(view.getContext()));
            iRouter.getSubjectByKey(EventKey.DrawTextEnable).onNext(true);
        });
        $.id(R.id.window_toolbar_laser).clicked(v -> {
            // on is true only when the laser is not already the selected tool. Taps therefore
            // alternate between selecting it and publishing true, and clearing the selection and
            // publishing false.
            boolean on = v != selectedTool;
            select(on ? v : null, null);
            iRouter.getSubjectByKey(EventKey.LaserDrawEnable).onNext(on);
        });
        $.id(R.id.window_toolbar_eraser).clicked(v -> {
            select(v, null);
            iRouter.getSubjectByKey(EventKey.GraphEraseMode).onNext(true);
        });
        // The colour button opens its panel but leaves the selected tool as it is.
        $.id(R.id.window_toolbar_color).clicked(v -> showSetting(new DrawColorSettingWindow(view.getContext())));
        // The second template's courseware button opens (and closes) the page preview, whose add button opens the manager.
        $.id(R.id.window_toolbar_courseware).clicked(v -> {
            if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
                // The toggle reads the subject's current value, treating no value as false, so the
                // first tap publishes true and the next one false.
                iRouter.getSubjectByKey(EventKey.CoursewarePreview).onNext(!Boolean.TRUE.equals(iRouter.getSubjectByKey(EventKey.CoursewarePreview).getValue()));
            } else {
                iRouter.getSubjectByKey(EventKey.CoursewareManageEnable).onNext(true);
            }
        });
        $.id(R.id.window_toolbar_toolbox).clicked(v -> iRouter.getSubjectByKey(EventKey.ToolBox).onNext(true));
        $.id(R.id.window_toolbar_group).clicked(v -> presenter.groupManage());

        // Closes only the panel; the selected tool stays marked.
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.ClearToolbarWindow)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> closeSetting()));
        // A picture picked on the board with this toolbar's select tool gets its settings: size,
        // layer, delete. Only pickings from now on: the subject replays the last one.
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.BitmapShapeSelected)
                .skip(iRouter.getSubjectByKey(EventKey.BitmapShapeSelected).hasValue() ? 1 : 0)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(shape -> selectedTool != null && selectedTool.getId() == R.id.window_toolbar_select && !(settingWindow instanceof BitmapSettingWindow))
                .subscribe(shape -> showSetting(new BitmapSettingWindow(view.getContext()))));
        // Clears the selection, which also closes the panel and publishes LaserDrawEnable false.
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.ResetToolbarStatus)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> select(null, null)));
        // The text-size panel replaces the text panel only while the text panel is open and the
        // event carries true.
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.DrawTextSizeEnable).ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(show -> show && settingWindow instanceof DrawTextSettingWindow)
                .subscribe(show -> showSetting(new DrawTextSizeSettingWindow(view.getContext()))));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.LaserShowState).ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> $.id(R.id.window_toolbar_laser).visibility(show ? View.VISIBLE : View.GONE)));
        // This event carries a colour string for Color.parseColor, whereas DrawColorChange carries
        // a decimal int as text, e.g. "-65536" gives 0xFFFF0000.
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.DrawColorBgChange).ofType(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showColor));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.DrawColorChange).ofType(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(color -> showColor(Integer.parseInt(color))));
        // Teachers, assistants and any full-screen toolbar stay visible. Other users start hidden
        // until the drawing-rights stream or SbbShowToolBarWindow reports true.
        if (!teacher && !isFullScreen) {
            view.setVisibility(View.GONE);
            compositeDisposable.add(iRouter.getLiveRoom().getSpeakQueueVM().getPublishSubjectOfStudentDrawingAuth()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(allow -> {
                        drawingAllowed = allow;
                        updateVisibility();
                    }));
            compositeDisposable.add(iRouter.getSubjectByKey(EventKey.SbbShowToolBarWindow).ofType(Boolean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(show -> {
                        sbbWriting = show;
                        updateVisibility();
                    }));
        }
    }

    /**
     * Hiding also deselects the tool, which closes the panel and the laser, so a student who loses
     * both rights keeps no tool active.
     */
    private void updateVisibility() {
        boolean show = drawingAllowed || sbbWriting;
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            select(null, null);
        }
    }

    /**
     * An unparseable string only logs its exception and leaves the dot unchanged.
     */
    private void showColor(String color) {
        try {
            showColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * An oval 32 by 32 pixels, filled with the colour, replaces the colour button's background.
     */
    private void showColor(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setSize(32, 32);
        $.id(R.id.window_toolbar_color).view().setBackground(dot);
    }

    /**
     * Marks one tool selected (null for none) and opens its settings, if any.
     */
    private void select(View tool, ToolbarBaseWindow setting) {
        if (selectedTool != null) {
            selectedTool.setSelected(false);
        }
        selectedTool = tool;
        if (tool != null) {
            tool.setSelected(true);
        }
        // No selected tool means no laser, so deselecting always publishes LaserDrawEnable false.
        if (tool == null) {
            iRouter.getSubjectByKey(EventKey.LaserDrawEnable).onNext(false);
        }
        if (setting != null) {
            showSetting(setting);
        } else {
            closeSetting();
        }
    }

    /**
     * Closes the old panel first, so only one is ever open. settingWindow is set even when the
     * panel cannot be added, so the instanceof filters still see which panel was chosen.
     */
    private void showSetting(ToolbarBaseWindow setting) {
        closeSetting();
        settingWindow = setting;
        ViewGroup popupContainer = popupContainer();
        if (popupContainer != null && setting.getView() != null) {
            popupContainer.addView(setting.getView());
        }
    }

    private void closeSetting() {
        // Removes the panel's view from whatever parent holds it. Every step is null-checked, so
        // calling this with no panel open just clears the field.
        if (settingWindow != null && settingWindow.getView() != null && settingWindow.getView().getParent() != null) {
            ((ViewGroup) settingWindow.getView().getParent()).removeView(settingWindow.getView());
        }
        settingWindow = null;
    }

    /**
     * Looked up through the hosting Activity; any other context yields null, and panels are then
     * not added.
     */
    private ViewGroup popupContainer() {
        Context context = view.getContext();
        return context instanceof Activity ? ((Activity) context).findViewById(R.id.activity_group_class_popup_window_container) : null;
    }

    /**
     * Both setters cast the root view, so the bjy_group_window_toolbar layout must have a
     * DragLinearLayout at its root.
     */
    public void setOnUpdateLayoutParamsListener(DragLinearLayout.OnUpdateLayoutParamsListener listener) {
        ((DragLinearLayout) view).setOnUpdateLayoutParamsListener(listener);
    }

    public void setDragParam(int width, int height) {
        ((DragLinearLayout) view).setDragParam(width, height);
    }

    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_toolbar, null);
    }

    /**
     * Left empty; the presenter is supplied through setBasePresenter in the constructor.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
    }

    @Override
    public void onDestroy() {
        // The panel's view lives outside this window, so it is removed before the base teardown.
        closeSetting();
        super.onDestroy();
    }
}
