/*
 * Builds a shape in two forms at once: path segments that applyTo replays into an android Path,
 * and draw operations that a ShapeDrawer renders. The builder tracks the current point and a
 * heading angle in degrees. Before each new operation it inserts a turning arc at the current
 * point, but only when the turn is at most 180 degrees. moveTo and reset clear both lists, and
 * createDrawable finishes the turn to the end angle and then snapshots the operations.
 */
package de.rendavia.mticket.response;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ArcPathBuilder {

    /**
     * Arc on the oval bounded by left, top, right and bottom, starting at startAngle and sweeping
     * sweep degrees. tempRect is a single static RectF that every instance reuses in apply.
     */
    public static class ArcSegment extends PathSegment {
        private static final RectF tempRect = new RectF();
        @Deprecated public float bottom;
        @Deprecated public float left;
        @Deprecated public float right;
        @Deprecated public float startAngle;
        @Deprecated public float sweep;
        @Deprecated public float top;

        public ArcSegment(float left, float top, float right, float bottom) {
            setLeft(left);
            setTop(top);
            setRight(right);
            setBottom(bottom);
        }

        private float getBottom() {
            return this.bottom;
        }

        private float getLeft() {
            return this.left;
        }

        private float getRight() {
            return this.right;
        }

        private float getStartAngle() {
            return this.startAngle;
        }

        private float getSweep() {
            return this.sweep;
        }

        private float getTop() {
            return this.top;
        }

        private void setBottom(float bottom) {
            this.bottom = bottom;
        }

        private void setLeft(float left) {
            this.left = left;
        }

        private void setRight(float right) {
            this.right = right;
        }

        private void setStartAngle(float startAngle) {
            this.startAngle = startAngle;
        }

        private void setSweep(float sweep) {
            this.sweep = sweep;
        }

        private void setTop(float top) {
            this.top = top;
        }

        /**
         * The path is first mapped back by the inverse of matrix, then the arc is appended in
         * untransformed coordinates, then everything is mapped forward again. This puts the new
         * arc in the matrix's space alongside earlier contours. this.matrix only holds the
         * inverse.
         */
        public void apply(@NonNull Matrix matrix, @NonNull Path path) {
            Matrix inverse = this.matrix;
            matrix.invert(inverse);
            path.transform(inverse);
            RectF rectF = tempRect;
            rectF.set(getLeft(), getTop(), getRight(), getBottom());
            path.arcTo(rectF, getStartAngle(), getSweep(), false);
            path.transform(matrix);
        }
    }

    static class ArcDrawOp extends DrawOp {
        private final ArcSegment arc;

        public ArcDrawOp(ArcSegment arc) {
            this.arc = arc;
        }

        public void drawTo(Matrix matrix, @NonNull ShapeDrawer shapeDrawer, int i, @NonNull Canvas canvas) {
            float startAngle = this.arc.getStartAngle();
            float sweep = this.arc.getSweep();
            shapeDrawer.drawArc(canvas, matrix, new RectF(this.arc.getLeft(), this.arc.getTop(), this.arc.getRight(), this.arc.getBottom()), i, startAngle, sweep);
        }
    }

    static class LineDrawOp extends DrawOp {
        private final LineSegment line;
        private final float startX;
        private final float startY;

        public LineDrawOp(LineSegment line, float startX, float startY) {
            this.line = line;
            this.startX = startX;
            this.startY = startY;
        }

        /**
         * Draws the line as a zero-height rect of its length along x, rotated by getAngle and
         * moved to the start point. For example, from (0,0) to (3,4) the rect is 5 wide and
         * rotated 53.13 degrees.
         */
        public void drawTo(Matrix matrix, @NonNull ShapeDrawer shapeDrawer, int i, @NonNull Canvas canvas) {
            float angle = getAngle();
            float dy = this.line.pointY - this.startY;
            float dx = this.line.pointX - this.startX;
            float hypot = (float) Math.hypot((double) dy, (double) dx);
            RectF rectF = new RectF(0.0f, 0.0f, hypot, 0.0f);
            Matrix rotated = new Matrix(matrix);
            rotated.preTranslate(this.startX, this.startY);
            rotated.preRotate(angle);
            shapeDrawer.drawLine(canvas, rotated, rectF, i);
        }

        /**
         * Returns the arctangent of the slope in degrees, which lies within -90 to 90. For
         * example, a rise of 4 over a run of 3 gives 53.13.
         */
        float getAngle() {
            return (float) Math.toDegrees(Math.atan((double) ((this.line.pointY - this.startY) / (this.line.pointX - this.startX))));
        }
    }

    public static class LineSegment extends PathSegment {
        private float pointX;
        private float pointY;

        /**
         * Uses the same inverse-then-forward mapping as ArcSegment.apply, so the straight segment
         * ends at (pointX, pointY) in the matrix's space.
         */
        public void apply(@NonNull Matrix matrix, @NonNull Path path) {
            Matrix inverse = this.matrix;
            matrix.invert(inverse);
            path.transform(inverse);
            path.lineTo(this.pointX, this.pointY);
            path.transform(matrix);
        }
    }

    public static abstract class PathSegment {
        protected final Matrix matrix = new Matrix();

        public abstract void apply(Matrix matrix, Path path);
    }

    abstract static class DrawOp {
        /**
         * Shared identity matrix passed by draw, so draw renders an op in untransformed
         * coordinates.
         */
        static final Matrix identity = new Matrix();

        public abstract void drawTo(Matrix matrix, ShapeDrawer shapeDrawer, int i, Canvas canvas);

        public final void draw(ShapeDrawer shapeDrawer, int i, Canvas canvas) {
            drawTo(identity, shapeDrawer, i, canvas);
        }
    }

    private boolean closed;
    @Deprecated public float lastX;
    @Deprecated public float lastY;
    private final List<DrawOp> drawOps = new ArrayList();
    private final List<PathSegment> segments = new ArrayList();
    @Deprecated public float startX;
    @Deprecated public float startY;
    @Deprecated public float angle;
    @Deprecated public float endAngle;

    /**
     * Every builder starts at the origin, heading 270 degrees, with an end angle of 270.
     */
    public ArcPathBuilder() {
        moveTo(0.0f, 0.0f);
    }

    // Adds an arc op turning from the current angle to the target one; turns wider than 180 degrees are skipped.
    private void arcToAngle(float targetAngle) {
        // The sweep is the positive turn, wrapped into 0 to 360. For example, turning from 270 to
        // 0 gives 90 and adds an arc, while turning from 270 to 180 gives 270 and is skipped,
        // leaving the heading at 270. The turning arc's bounds collapse to the current point.
        if (getAngle() != targetAngle) {
            float sweep = (targetAngle - getAngle() + 360.0f) % 360.0f;
            if (sweep > 180.0f) {
                return;
            }
            ArcSegment arcSegment = new ArcSegment(getLastX(), getLastY(), getLastX(), getLastY());
            arcSegment.setStartAngle(getAngle());
            arcSegment.setSweep(sweep);
            this.drawOps.add(new ArcDrawOp(arcSegment));
            setAngle(targetAngle);
        }
    }

    /**
     * Turns to the op's entry heading, appends the op, then records its exit heading without
     * turning. The next op, or createDrawable, makes that turn.
     */
    private void addOp(DrawOp drawOp, float angleBefore, float angleAfter) {
        arcToAngle(angleBefore);
        this.drawOps.add(drawOp);
        setAngle(angleAfter);
    }

    private float getAngle() {
        return this.angle;
    }

    private float getEndAngle() {
        return this.endAngle;
    }

    private void setAngle(float angle) {
        this.angle = angle;
    }

    private void setEndAngle(float endAngle) {
        this.endAngle = endAngle;
    }

    float getLastX() {
        return this.lastX;
    }

    float getLastY() {
        return this.lastY;
    }

    private void setLastX(float lastX) {
        this.lastX = lastX;
    }

    private void setLastY(float lastY) {
        this.lastY = lastY;
    }

    private void setStartX(float startX) {
        this.startX = startX;
    }

    private void setStartY(float startY) {
        this.startY = startY;
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweep) {
        ArcSegment arcSegment = new ArcSegment(left, top, right, bottom);
        arcSegment.setStartAngle(startAngle);
        arcSegment.setSweep(sweep);
        this.segments.add(arcSegment);
        boolean reversed = sweep < 0.0f;
        // A negative sweep runs the arc backwards, so both headings are flipped by 180. For
        // example, startAngle 0 with sweep -90 enters at 180 and leaves at 90.
        addOp(new ArcDrawOp(arcSegment), reversed ? (startAngle + 180.0f) % 360.0f : startAngle, reversed ? ((startAngle + sweep) + 180.0f) % 360.0f : startAngle + sweep);
        // The new current point is where the sweep ends on the oval. For example, bounds
        // 0,0,100,100 with start 0 and sweep 90 give centre (50,50), radius 50 and end point
        // (50,100).
        double radians = Math.toRadians((double) (startAngle + sweep));
        double y = (double) (((top + bottom) * 0.5f) + (((bottom - top) / 2.0f) * ((float) Math.sin(radians))));
        setLastX(((left + right) * 0.5f) + (((right - left) / 2.0f) * ((float) Math.cos(radians))));
        setLastY((float) y);
    }

    /**
     * Each segment appends to the same path, in insertion order and under the given matrix.
     */
    public void applyTo(Matrix matrix, Path path) {
        int size = this.segments.size();
        for (int i = 0; i < size; i++) {
            this.segments.get(i).apply(matrix, path);
        }
    }

    boolean isClosed() {
        return this.closed;
    }

    @NonNull
    DrawOp createDrawable(Matrix matrix) {
        // Turning to the end angle also adds that arc to the builder's own list. The op list and
        // matrix are then copied, so later builder calls do not change the returned drawable.
        arcToAngle(getEndAngle());
        final Matrix matrixCopy = new Matrix(matrix);
        final List<DrawOp> ops = new ArrayList<>(this.drawOps);
        return new DrawOp() {
            public void drawTo(Matrix transform, ShapeDrawer shapeDrawer, int i, Canvas canvas) {
                // Ops are drawn with the matrix captured at creation, not the one passed in.
                for (DrawOp op : ops) {
                    op.drawTo(matrixCopy, shapeDrawer, i, canvas);
                }
            }
        };
    }

    float getStartX() {
        return this.startX;
    }

    float getStartY() {
        return this.startY;
    }

    public void lineTo(float x, float y) {
        LineSegment lineSegment = new LineSegment();
        lineSegment.pointX = x;
        lineSegment.pointY = y;
        this.segments.add(lineSegment);
        LineDrawOp lineDrawOp = new LineDrawOp(lineSegment, getLastX(), getLastY());
        // A line keeps a single heading, its slope angle plus 270, used as both entry and exit.
        // For example, from (0,0) to (3,4) this is 323.13.
        float lineAngle = lineDrawOp.getAngle() + 270.0f;
        addOp(lineDrawOp, lineAngle, lineAngle);
        setLastX(x);
        setLastY(y);
    }

    public void moveTo(float x, float y) {
        reset(x, y, 270.0f, 0.0f);
    }

    /**
     * Sets the start and current point together and wraps the end angle; for example, start 270
     * with sweep 180 gives 90. Both lists are emptied, so earlier segments are discarded.
     */
    public void reset(float x, float y, float startAngle, float sweepAngle) {
        setStartX(x);
        setStartY(y);
        setLastX(x);
        setLastY(y);
        setAngle(startAngle);
        setEndAngle((startAngle + sweepAngle) % 360.0f);
        this.segments.clear();
        this.drawOps.clear();
        this.closed = false;
    }
}
