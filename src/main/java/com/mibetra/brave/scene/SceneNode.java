/*
 * Forms a tree of drawable nodes, each holding position, scale, rotation, anchor, alpha and
 * z-order, which getTransform turns into a canvas matrix cached in cachedMatrix. Geometry setters
 * null that cache so the next draw rebuilds it, and setSize and setAnchor go through updatePivot,
 * which derives the pivot in pixels. draw concatenates the node's matrix onto the canvas, draws
 * children with negative z-order, then the node's own onDraw, then the remaining children, and
 * restores the canvas matrix and paint afterwards.
 */
package com.mibetra.brave.scene;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;

import com.mibetra.brave.engine.action.NodeAction;
import com.mibetra.brave.engine.geom.BoundingBox;
import com.mibetra.brave.engine.manager.ActionManager;
import com.galvoria.brave.CameraManager;

import graphics.core.render.RenderContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 可转换
public class SceneNode extends NodeBase implements Comparable {

    protected Matrix cachedMatrix;
    protected PointF position = new PointF(0.0F, 0.0F);
    protected boolean visible = true;
    protected PointF scale = new PointF(1f, 1f);
    protected float rotation = 0.0F;
    protected int zOrder = 0;
    protected String tag;
    protected boolean childrenDirty = false;
    protected Point size = new Point(0, 0);
    protected PointF anchor = new PointF(0.5F, 0.5F); // 锚点
    /**
     * Always size times anchor, e.g. size 100x50 with anchor 0.5,0.5 gives 50,25.
     */
    protected PointF pivot = new PointF(0.0F, 0.0F); // 锚点的像素转换坐标
    /**
     * Set on the paint as is while drawing, so a child's alpha replaces its parent's instead of
     * multiplying it.
     */
    protected int alpha = 255;
    protected SceneNode parent = null;
    protected boolean antiAlias = false;

    private List children = new ArrayList();

    public void onDraw(RenderContext context) {}

    // 缩放放大
    public final void setUniformScale(float scale) {
        setScale(scale, scale);
    }


    //===== 基本的Scene接口 ====================================================
    public final NodeAction runAction(NodeAction action) {

        // A null action is ignored and returned as null; otherwise it joins the shared manager's
        // list and gets this node as its target.
        ActionManager manager = ActionManager.getInstance();
        if (action != null) {
            manager.actions.add(action);
            action.setTarget(this);
        }
        return action;
    }

    private void attachChild(SceneNode that, int zOrder, String tag) {
        // Z-order, tag and parent are set before the child joins the list, and childrenDirty makes
        // the next draw re-sort.
        that.zOrder = zOrder;
        that.tag = tag;
        that.parent = this;
        this.children.add(that);
        this.childrenDirty = true;
        that.onAttach();
    }

    /** 以空tag添加子节点 */
    public final void addChildWithZOrder(SceneNode node, int zOrder) {
        attachChild(node, zOrder, "");
    }

    public final void addChild(SceneNode that) {
        // Keeps the child's own zOrder and tag, whereas addChildWithZOrder sets an empty tag.
        attachChild(that, that.zOrder, that.tag);
    }

    // 将对象在父类容器中删除方式：
    public final void removeChild(SceneNode that) {
        // onDetach runs even if the node was not in the list, as the result of remove is not
        // checked.
        this.children.remove(that);

        that.onDetach();
    }

    public final void removeAllChildren() {
        Log.d("remove", "removeallchildren");
        // A snapshot lets the list be cleared first; each child empties its own subtree before its
        // own onDetach, so detaching runs bottom-up.
        SceneNode[] copy = new SceneNode[this.children.size()];
        copy = (SceneNode[])this.children.toArray(copy);
        this.children.clear();
        for (SceneNode node : copy) {
            node.removeAllChildren();
            node.onDetach();
        }
    }


    //===== 基本参数设置 ==========================================================
    // 设置位图缩放的中心点位置
    public final void setAnchor(float x, float y) {
        this.anchor.x = x;
        this.anchor.y = y;
        updatePivot();
    }
    // 透明度
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public final void setSize(Point size) {
        this.size = size;
        updatePivot();
    }

    public final void setRotation(float angle) {
        this.rotation = angle;
        cachedMatrix = null;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setScale(float x, float y) {
        this.scale.x = x;
        this.scale.y = y;
        cachedMatrix = null;
    }

    public final void setPositionXY(float x, float y) {
        this.position.x = x;
        this.position.y = y;
        cachedMatrix = null;
    }
    public final  void enableAntiAlias(){
        this.antiAlias=true;
    }


    //===== 设置转换矩阵==================================================================
    // 平移、缩放、旋转的矩阵的组合叠加
    public Matrix getTransform() {
        // Each call pre-concatenates, so a point is transformed in reverse order: scaled about the
        // pivot, rotated about it, then shifted by the screen position minus the pivot. The pivot
        // thus lands on the camera's screen coordinate of position: with pivot 50,25 and screen
        // position 200,300, node pixel 50,25 is drawn at 200,300.
        Matrix transform;
        if (cachedMatrix == null) {
            transform = new Matrix();
            // 先将图片移动到对象中心位置，再进行移动，判断对象中心
            PointF offset =	this.pivot;
            transform.preTranslate(-offset.x, -offset.y);
            PointF worldPos = CameraManager.getInstance().toScreen(position);
            transform.preTranslate(worldPos.x, worldPos.y);

            // 移动回原来的数值位置
            transform.preTranslate(offset.x, offset.y);
            // 默认不旋转
            transform.preRotate(rotation);

            transform.preTranslate(-offset.x, -offset.y);
            // 缩放系数
            transform.preScale(scale.x, scale.y, offset.x, offset.y);
            cachedMatrix = transform;
        }

        return cachedMatrix;
    }

    /**
     * Runs after both anchor and size changes, since the pivot depends on each, and clears the
     * cache so the new pivot takes effect.
     */
    private void updatePivot() {

        this.pivot.x = this.size.x * this.anchor.x;
        this.pivot.y = this.size.y * this.anchor.y;
        cachedMatrix = null;
    }

    //===== 基本的Scene AC对象Getters ===========================================================

    public final PointF getPosition() {
        return this.position;
    }

    public final PointF getScale() {
        return this.scale;
    }

    public final void setPosition(PointF position) {
        // 这里只设置数值
        this.position = position;
        cachedMatrix = null;
    }

    public final float getRotation() {
        return rotation;
    }

    public final int getAlpha() {
        return alpha;
    }

    public final Point getSize() {
        return size;
    }

    public final PointF getAnchor() {
        return anchor;
    }

    // 返回锚点坐标
    public final PointF getPivot() {
        return pivot;
    }

    public final List getChildren() {
        return children;
    }

    //=== 对象修饰接口 ==============================================================

    public final void draw(RenderContext context) {
        if (!visible) {
            return;
        }
        // Anti-alias, alpha and the canvas matrix are captured first so all three are restored at
        // the end, even when alpha is 0 and nothing is drawn.
        boolean beforeAntiAlias = context.getPaint().isAntiAlias();
        // 檫除与恢复动作
        Matrix savedMatrix = new Matrix();
        Matrix transform;

        // 获取转换矩阵
        context.getCanvas().getMatrix(savedMatrix);
        // 获取当前画布矩阵的副本
        transform = context.getCanvas().getMatrix();
        // 获取转换矩阵，运行合成矩阵
        transform.preConcat(getTransform());
        // 设置矩阵
        context.getCanvas().setMatrix(transform);
        // 设置抗牙齿
        context.getPaint().setAntiAlias(antiAlias);

        int oldAlpha = context.getPaint().getAlpha();
        context.getPaint().setAlpha(alpha);
        if (alpha > 0) {
            if (children.size() > 0) {
                // Collections.sort is stable, so children with equal z-order keep their insertion
                // order.
                if (childrenDirty) {
                    // 将所有图形按照ZOrder进行排序
                    Collections.sort(children);
                }
                int count = 0;
                while (count < children.size()) {
                    SceneNode node = (SceneNode)children.get(count);
                    // The first loop stops at the first child with zOrder 0 or more and count
                    // carries over, so with z-orders -2,-1,0,3 two children draw, then onDraw,
                    // then the other two.
                    if (node.zOrder < 0) {
                        node.draw(context);
                    } else {
                        break;
                    }
                    count++;
                }

                onDraw(context);

                while (count < children.size()) {
                    SceneNode node = (SceneNode)children.get(count);
                    node.draw(context);
                    count++;
                }

            } else {
                onDraw(context);
            }
        }
        // 转换成原来的位置
        context.getCanvas().setMatrix(savedMatrix);
        context.getPaint().setAlpha(oldAlpha);
        context.getPaint().setAntiAlias(beforeAntiAlias);
    }

    @Override
    public int compareTo(Object another) {
        SceneNode node = (SceneNode)another;
        return this.zOrder - node.zOrder;
    }

    public final BoundingBox getWorldBounds() {
        int x, y;
        PointF pivot = this.pivot;

        // Top-left is position minus pivot, truncated to int: position 120,80 with pivot 50,25
        // gives 70,55. Parent offsets are added recursively up the tree; scale, rotation and the
        // camera are ignored.
        x = (int)(this.position.x - pivot.x);
        y = (int)(this.position.y - pivot.y);
        BoundingBox local = new BoundingBox(x, y, this.size.x, this.size.y);
        if (parent != null) {
            BoundingBox parentBounds = parent.getWorldBounds();
            local.x += parentBounds.x;
            local.y += parentBounds.y;
        }
        return local;
    }



}
