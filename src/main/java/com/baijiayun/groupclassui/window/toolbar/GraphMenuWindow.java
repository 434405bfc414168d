/*
 * Builds a floating whiteboard menu of shape tools and line widths, inflated from a layout and
 * pinned to the right of its parent FrameLayout. Each shape button shows its pressed drawable and
 * publishes an LPConstants.ShapeType on the router's GraphDrawEnable subject. It then resets the
 * previously pressed shape icon from imageIds. The width buttons follow the same pattern with
 * lastWidthId and widthId, publishing a float on CustomGraphWidthChange. The base constructor must
 * run first, because the margin logic and every handler read iRouter, which the base sets.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.utils.DisplayUtils;

import java.util.HashMap;

public class GraphMenuWindow extends ToolbarBaseWindow {


    /**
     * Stroke widths published on CustomGraphWidthChange. The dotted option goes out on that same
     * subject as a width of 0f, not as a separate event.
     */
    private final float paintSizeTiny = 2f;
    private final float paintSizeSmall = 4f;
    private final float paintSizeMedium = 6f;
    private final float paintSizeDotted = 0f;

    /**
     * Maps each width icon's view id to its unpressed drawable, so any deselected width button can
     * be reset with one lookup instead of a per-button branch.
     */
    private HashMap<Integer, Integer> widthId;

    private boolean isFullScreenOn = false;

    /**
     * This field hides the base class's lastImageId, so the shape handlers here track the pressed
     * shape in this field, which starts at the line tool's icon.
     */
    private int lastImageId = R.id.window_graph_menu_line_image;

    /**
     * View id of the currently pressed width icon; it starts at the tiny width and is kept apart
     * from the shape selection.
     */
    private int lastWidthId = R.id.window_graph_width_tiny_image;

    public GraphMenuWindow(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.window_custom_graph_menu, null);
        plus = QueryPlus.with(view);
        // The menu wraps its content and is placed 45dp in from the right edge of its parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        params.rightMargin = DisplayUtils.dip2px(context, 45);
        // Top margin is worked out in dp and converted to pixels only once it is final. Pads start
        // at 80, then students add 30 and everyone else 20, so a student on a pad gets 110dp, a
        // teacher on a pad 100dp, a student on a phone 30dp and a teacher on a phone 20dp.
        int topMargin = 0;
        if (Utils.isPad(context)) {
            topMargin = 80;
        }
        // Reads the current user through iRouter, so this constructor needs the base constructor
        // to have found a GroupClassActivity.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            topMargin += 30;
            params.topMargin = DisplayUtils.dip2px(context, topMargin);
        } else {
            topMargin += 20;
            params.topMargin = DisplayUtils.dip2px(context, topMargin);
        }
        view.setLayoutParams(params);
        init();
    }

    private void init() {

        // imageIds is inherited from the base class. Each entry maps a shape icon's view id to its
        // unpressed drawable, which is what the handlers use to reset the previously chosen shape.
        imageIds = new HashMap<>();
        imageIds.put(R.id.window_graph_menu_line_image, R.drawable.ic_graph_line_unpress);
        imageIds.put(R.id.window_graph_menu_arrow_image, R.drawable.ic_graph_arrow_unpress);
        imageIds.put(R.id.window_graph_menu_double_arrow_image, R.drawable.ic_graph_doublearrow_unpress);
        imageIds.put(R.id.window_graph_menu_rect_image, R.drawable.ic_graph_rect_unpress);
        imageIds.put(R.id.window_graph_menu_oval_image, R.drawable.ic_graph_oval_unpress);
        imageIds.put(R.id.window_graph_menu_triangle_image, R.drawable.ic_graph_triangle_unpress);
        imageIds.put(R.id.window_graph_menu_solid_rect_image, R.drawable.ic_graph_solid_rect_unpress);
        imageIds.put(R.id.window_graph_menu_solid_oval_image, R.drawable.ic_graph_solid_oval_unpress);
        imageIds.put(R.id.window_graph_menu_solid_triangle_image, R.drawable.ic_graph_solid_triangle_unpress);

        widthId = new HashMap<>();
        widthId.put(R.id.window_graph_width_tiny_image, R.drawable.draw_width_1_unpress);
        widthId.put(R.id.window_graph_width_small_image, R.drawable.draw_width_2_unpress);
        widthId.put(R.id.window_graph_width_medium_image, R.drawable.draw_width_3_unpress);
        widthId.put(R.id.window_graph_dotted_image, R.drawable.iv_group_dotted_nor);


        // Every shape handler follows one order: show this icon pressed, publish its ShapeType,
        // reset the previous icon unless it is this one, then record this icon. Clicking the shape
        // that is already pressed publishes its type again but keeps it pressed, because the reset
        // is skipped when the ids match.
        plus.id(R.id.window_graph_menu_line).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plus.id(R.id.window_graph_menu_line_image).image(R.drawable.ic_graph_line_press);
                        iRouter.<LPConstants.ShapeType>getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.StraightLine);
                        if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_line_image) {
                            // Looks up the unpressed drawable for whichever shape was pressed
                            // before, so only one shape icon shows as pressed at a time.
                            plus.id(lastImageId).image(imageIds.get(lastImageId));
                        }
                        lastImageId = R.id.window_graph_menu_line_image;
                    }
                }
        );

        plus.id(R.id.window_graph_menu_arrow).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plus.id(R.id.window_graph_menu_arrow_image).image(R.drawable.ic_graph_arrow_press);
                        iRouter.<LPConstants.ShapeType>getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.Arrow);
                        if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_arrow_image) {
                            plus.id(lastImageId).image(imageIds.get(lastImageId));
                        }
                        lastImageId = R.id.window_graph_menu_arrow_image;
                    }
                }
        );

        plus.id(R.id.window_graph_menu_double_arrow).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plus.id(R.id.window_graph_menu_double_arrow_image).image(R.drawable.ic_graph_doublearrow_press);
                        iRouter.<LPConstants.ShapeType>getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.DoubleArrow);
                        if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_double_arrow_image) {
                            plus.id(lastImageId).image(imageIds.get(lastImageId));
                        }
                        lastImageId = R.id.window_graph_menu_double_arrow_image;
                    }
                }
        );

        plus.id(R.id.window_graph_menu_rect).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plus.id(R.id.window_graph_menu_rect_image).image(R.drawable.ic_graph_rect_press);
                        iRouter.<LPConstants.ShapeType>getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.Rect);
                        if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_rect_image) {
                            plus.id(lastImageId).image(imageIds.get(lastImageId));
                        }
                        lastImageId = R.id.window_graph_menu_rect_image;
                    }
                }
        );

        plus.id(R.id.window_graph_menu_oval).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plus.id(R.id.window_graph_menu_oval_image).image(R.drawable.ic_graph_oval_press);
                        iRouter.<LPConstants.ShapeType>getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.Oval);
                        if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_oval_image) {
                            plus.id(lastImageId).image(imageIds.get(lastImageId));
                        }
                        lastImageId = R.id.window_graph_menu_oval_image;
                    }
                }
        );

        plus.id(R.id.window_graph_menu_triangle).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plus.id(R.id.window_graph_menu_triangle_image).image(R.drawable.ic_graph_triangle_press);
                        iRouter.<LPConstants.ShapeType>getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.Triangle);
                        if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_triangle_image) {
                            plus.id(lastImageId).image(imageIds.get(lastImageId));
                        }
                        lastImageId = R.id.window_graph_menu_triangle_image;
                    }
                }
        );

        // The three solid variants publish RectSolid, OvalSolid and TriangleSolid. These are
        // separate shape types from the outlined ones, and each has its own entry in imageIds.
        plus.id(R.id.window_graph_menu_solid_rect).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plus.id(R.id.window_graph_menu_solid_rect_image).image(R.drawable.ic_graph_solid_rect_press);
                        iRouter.<LPConstants.ShapeType>getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.RectSolid);
                        if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_solid_rect_image) {
                            plus.id(lastImageId).image(imageIds.get(lastImageId));
                        }
                        lastImageId = R.id.window_graph_menu_solid_rect_image;
                    }
                }
        );

        plus.id(R.id.window_graph_menu_solid_oval).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plus.id(R.id.window_graph_menu_solid_oval_image).image(R.drawable.ic_graph_solid_oval_press);
                        iRouter.<LPConstants.ShapeType>getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.OvalSolid);
                        if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_solid_oval_image) {
                            plus.id(lastImageId).image(imageIds.get(lastImageId));
                        }
                        lastImageId = R.id.window_graph_menu_solid_oval_image;
                    }
                }
        );

        plus.id(R.id.window_graph_menu_solid_triangle).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plus.id(R.id.window_graph_menu_solid_triangle_image).image(R.drawable.ic_graph_solid_triangle_press);
                        iRouter.<LPConstants.ShapeType>getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.TriangleSolid);
                        if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_solid_triangle_image) {
                            plus.id(lastImageId).image(imageIds.get(lastImageId));
                        }
                        lastImageId = R.id.window_graph_menu_solid_triangle_image;
                    }
                }
        );

        //画笔大小切换
        plus.id(R.id.window_graph_width_tiny).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_width_tiny_image).image(R.drawable.draw_width_1_press);
                // Publishes 2f; subscribers to CustomGraphWidthChange receive the raw float, not
                // the button id.
                iRouter.<Float>getSubjectByKey(EventKey.CustomGraphWidthChange).onNext(paintSizeTiny);
                if (lastWidthId != -1 && lastWidthId != R.id.window_graph_width_tiny_image) {
                    // Resets the previously pressed width icon, for example the medium icon back
                    // to draw_width_3_unpress when tiny is chosen after medium.
                    plus.id(lastWidthId).image(widthId.get(lastWidthId));
                }
                lastWidthId = R.id.window_graph_width_tiny_image;
            }
        });

        plus.id(R.id.window_graph_width_small).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_width_small_image).image(R.drawable.draw_width_2_press);
                iRouter.<Float>getSubjectByKey(EventKey.CustomGraphWidthChange).onNext(paintSizeSmall);
                if (lastWidthId != -1 && lastWidthId != R.id.window_graph_width_small_image) {
                    plus.id(lastWidthId).image(widthId.get(lastWidthId));
                }
                lastWidthId = R.id.window_graph_width_small_image;
            }
        });

        plus.id(R.id.window_graph_width_medium).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_width_medium_image).image(R.drawable.draw_width_3_press);
                iRouter.<Float>getSubjectByKey(EventKey.CustomGraphWidthChange).onNext(paintSizeMedium);
                if (lastWidthId != -1 && lastWidthId != R.id.window_graph_width_medium_image) {
                    plus.id(lastWidthId).image(widthId.get(lastWidthId));
                }
                lastWidthId = R.id.window_graph_width_medium_image;
            }
        });

        // Dotted uses its own select and reset drawables and publishes 0f. A subscriber reading
        // the width therefore sees 0f whenever dotted is chosen.
        plus.id(R.id.window_graph_dotted).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_dotted_image).image(R.drawable.iv_group_dotted_select);
                iRouter.<Float>getSubjectByKey(EventKey.CustomGraphWidthChange).onNext(paintSizeDotted);
                if (lastWidthId != -1 && lastWidthId != R.id.window_graph_dotted_image) {
                    plus.id(lastWidthId).image(widthId.get(lastWidthId));
                }
                lastWidthId = R.id.window_graph_dotted_image;
            }
        });

    }

    private void setFullScreenOn(boolean fullScreenOn) {
        isFullScreenOn = fullScreenOn;
    }

    //当前为虚线时切回最细画笔
    private void switchLineWidth() {
        // Nothing happens unless the dotted option is selected, so a real width is left alone.
        // Past this return lastWidthId still holds the dotted id, so the reset below restores the
        // dotted icon to its unpressed drawable before tiny is recorded.
        if (lastWidthId != R.id.window_graph_dotted_image) {
            return;
        }
        plus.id(R.id.window_graph_width_tiny_image).image(R.drawable.draw_width_1_press);
        // Sends 2f, so listeners switch from the dotted value 0f back to the tiny width.
        iRouter.<Float>getSubjectByKey(EventKey.CustomGraphWidthChange).onNext(paintSizeTiny);
        if (lastWidthId != -1 && lastWidthId != R.id.window_graph_width_tiny_image) {
            plus.id(lastWidthId).image(widthId.get(lastWidthId));
        }
        lastWidthId = R.id.window_graph_width_tiny_image;
    }


}
