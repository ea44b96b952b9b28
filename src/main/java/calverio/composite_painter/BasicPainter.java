/*
 * Holds the coordinate-system state that every painter shares: a type (rectangular or polar), the
 * screen mapping that matches it, an optional clip rectangle and the transform built from the
 * mapping. Subclasses either draw, with excutePaint dispatching to the cartesian or polar hook, or
 * group other painters. The setters change only the mapping, so updateTransformAndRegion must run
 * afterwards to rebuild the transform; the duplicate getters call it themselves. A new painter
 * starts rectangular, with its origin at screen (0, 0) and 100 pixels per unit on both axes.
 */
package calverio.composite_painter;

import calverio.composite_painter.tools.PolarTransform;
import calverio.coordinate_sys.CoordinateSystemType;
import calverio.coordinate_sys.ViewerCartesianMapping;
import calverio.coordinate_sys.ViewerCoordinateMapping;
import calverio.coordinate_sys.ViewerPolarMapping;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import library.base.DoubleDataTools;

/**
 *
 * Basic abstract class for all painter, to build the structure of painter
 * design pattern, the method excutePaint() depends on the coordinate
 * system(CoordinateSystemType), the drawing is not real implemented unless
 * call the excutePaint
 *
 * @see CompositePainter
 * @see PaintArrowUnderCurve
 * 
 */
public abstract class BasicPainter {

    /**
     * Key under which a CompositePainter stores this painter, so two children with the same name
     * cannot coexist there.
     */
    public String name;
    private CoordinateSystemType coor_type;
    /**
     * Its concrete class follows coor_type: ViewerCartesianMapping for RECTANGULAR and
     * ViewerPolarMapping for POLAR. The casts in the unit-size methods depend on this pairing.
     */
    private ViewerCoordinateMapping coor_mapping;
    /**
     * Built only by updateTransformAndRegion and only in RECTANGULAR mode, so it is null before
     * the first update.
     */
    private AffineTransform rec_transform;
    /**
     * The POLAR counterpart of rec_transform; a change of type leaves it holding whatever the last
     * polar update produced.
     */
    private PolarTransform polar_transform;
    /**
     * Clip rectangle in screen pixels; null means painting is not clipped.
     */
    private Rectangle paint_region;

    public abstract void excutePaint(Graphics g);

    protected abstract void excutePaintOnCartesianCoordinate(Graphics2D g2d);

    protected abstract void excutePaintOnPolarCoordinate(Graphics2D g2d);

    public abstract void addPainter(BasicPainter painter);

    public abstract void removePainter(BasicPainter painter);

    protected abstract BasicPainter getChild(String name);

    /**
     * coor_type and the mapping must be assigned before the two setters below, because both
     * setters read them.
     */
    public BasicPainter(String name) {
        this.name = name;
        coor_type = CoordinateSystemType.RECTANGULAR;
        coor_mapping = new ViewerCartesianMapping();
        setOriginAtScreen(new int[]{0, 0});
        setUnitSizeAtScreen(100, 100);
    }

    /**
     * Converts the current mapping rather than starting fresh, so the origin survives a switch,
     * and nothing happens when the type is unchanged. Only switches from RECTANGULAR to POLAR and
     * back are handled; any other starting type throws.
     */
    public void setCoordinateSysType(CoordinateSystemType coor_type) {
        if (this.coor_type == null || this.coor_type != coor_type) {
            switch (coor_type) {
                case RECTANGULAR:
                    if (this.coor_type == CoordinateSystemType.POLAR) {
                        this.coor_type = coor_type;
                        // A polar mapping has one radial unit, which becomes both cartesian units.
                        // Example: a radial unit of 80 becomes an 80 x 80 cartesian unit.
                        ViewerPolarMapping old_mapping = (ViewerPolarMapping) coor_mapping;
                        int[] origin = old_mapping.getOriginAtScreen();
                        int r_unit_size = old_mapping.getUnitLengthAtScreen();
                        ViewerCartesianMapping new_mapping = new ViewerCartesianMapping();
                        new_mapping.setOriginAtScreen(origin[0], origin[1]);
                        new_mapping.setUnitSizeAtScreen(r_unit_size, r_unit_size);
                        coor_mapping = new_mapping;
                    } else {
                        throw new UnsupportedOperationException("unknown coor type");
                    }
                    break;
                case MIRROR_RECTANGULAR:
                    throw new UnsupportedOperationException();
                case POLAR:
                    if (this.coor_type == CoordinateSystemType.RECTANGULAR) {
                        this.coor_type = coor_type;
                        // Only the x unit carries over. Example: a 100 x 50 rectangular unit
                        // becomes radial unit 100, and switching back gives 100 x 100, so the 50
                        // is lost.
                        ViewerCartesianMapping old_mapping = (ViewerCartesianMapping) coor_mapping;
                        int origin[] = old_mapping.getOriginAtScreen();
                        int x_unit_size = old_mapping.getXUnitLengthAtScreen();
                        ViewerPolarMapping new_mapping = new ViewerPolarMapping();
                        new_mapping.setOriginAtScreen(origin[0], origin[1]);
                        new_mapping.setUnitSizeAtScreen(x_unit_size);
                        coor_mapping = new_mapping;
                    } else {
                        throw new UnsupportedOperationException("unknown coor type");
                    }
                    break;
            }
        }
    }

    /**
     * Stores the caller's Rectangle object itself, so later edits to that object change this
     * painter's clip.
     */
    public void setPaintRegionOnScreen(Rectangle region) {
        paint_region = region;
    }

    public void setPaintRegionOnScreen(Point upper_left, Dimension dim) {
        paint_region = new Rectangle(upper_left, dim);
    }

    /**
     * After this call, painters draw without a clip.
     */
    public void clearPaintRegionMask() {
        paint_region = null;
    }

    /**
     * origin must hold at least two entries: screen x, then screen y, in pixels.
     */
    public void setOriginAtScreen(int[] origin) {
        coor_mapping.setOriginAtScreen(origin[0], origin[1]);
    }

    /**
     * Dispatches on coor_type because the two mapping classes take different arguments.
     */
    public void setUnitSizeAtScreen(int x_length, int y_length) {
        switch (coor_type) {
            case RECTANGULAR:
                ViewerCartesianMapping rect_mapping = (ViewerCartesianMapping) coor_mapping;
                rect_mapping.setUnitSizeAtScreen(x_length, y_length);
                break;
            case POLAR:
                ViewerPolarMapping polar_mapping = (ViewerPolarMapping) coor_mapping;
                // A polar mapping takes a single radial unit, so x and y must pass this comparison
                // or the call throws. A composite that passes down its own polar lengths gives
                // equal x and y, because both getters return the radial unit.
                if (DoubleDataTools.preciseCompareTo(x_length, y_length)) {
                    polar_mapping.setUnitSizeAtScreen(x_length);
                } else {
                    throw new UnsupportedOperationException("cannot set x-y not equal unit size on polar coordinate system");
                }
                break;
            case MIRROR_RECTANGULAR:
                throw new UnsupportedOperationException("MIRROR_RECTANGULAR is not yet");
        }
    }

    public CoordinateSystemType getCoordinateSysType() {
        return coor_type;
    }

    protected ViewerCoordinateMapping getCoordinateMapping() {
        return coor_mapping;
    }

    protected int[] getOriginAtScreen() {
        return coor_mapping.getOriginAtScreen();
    }

    /**
     * get the x unit length at screen
     */
    protected int getXUnitLengthAtScreen() {
        // In POLAR mode the single radial unit is returned here, and getYUnitLengthAtScreen
        // returns the same value.
        switch (coor_type) {
            case RECTANGULAR:
                ViewerCartesianMapping rect_mapping = (ViewerCartesianMapping) coor_mapping;
                return rect_mapping.getXUnitLengthAtScreen();
            case POLAR:
                ViewerPolarMapping polar_mapping = (ViewerPolarMapping) coor_mapping;
                return polar_mapping.getUnitLengthAtScreen();
            case MIRROR_RECTANGULAR:
                throw new UnsupportedOperationException("MIRROR_RECTANGULAR is not yet");
            default:
                throw new UnsupportedOperationException("");
        }
    }

    /**
     * get the y unit length at screen
     */
    protected int getYUnitLengthAtScreen() {

        switch (coor_type) {
            case RECTANGULAR:
                ViewerCartesianMapping rect_mapping = (ViewerCartesianMapping) coor_mapping;
                return rect_mapping.getYUnitLengthAtScreen();
            case POLAR:
                ViewerPolarMapping polar_mapping = (ViewerPolarMapping) coor_mapping;
                return polar_mapping.getUnitLengthAtScreen();
            case MIRROR_RECTANGULAR:
                throw new UnsupportedOperationException("MIRROR_RECTANGULAR is not yet");
            default:
                throw new UnsupportedOperationException("");
        }
    }

    /**
     * Must run after any mapping change and before the transforms are read.
     */
    protected void updateTransformAndRegion() {
        // create matrix from coordinate mapping
        switch (coor_type) {
            case RECTANGULAR:
                ViewerCartesianMapping rect_mapping = (ViewerCartesianMapping) coor_mapping;
                // Starting each update from a new identity transform keeps repeated updates from
                // compounding.
                rec_transform = new AffineTransform();
                rec_transform.translate(coor_mapping.getOriginAtScreen()[0], coor_mapping.getOriginAtScreen()[1]);
                // The y scale is negated so that larger y values go up the screen, even though
                // screen pixels grow downward. Example: origin (200, 300) with a 100 x 100 unit
                // maps the point (1, 1) to pixel (300, 200).
                rec_transform.scale(rect_mapping.getXUnitLengthAtScreen(), -rect_mapping.getYUnitLengthAtScreen());
                break;
            case POLAR:
                // Built from the current polar mapping; the polar math itself lives in
                // PolarTransform.
                polar_transform = new PolarTransform((ViewerPolarMapping) coor_mapping);
                break;
            case MIRROR_RECTANGULAR:
                throw new UnsupportedOperationException("MIRROR_RECTANGULAR is not yet");
        }
    }

    /**
     * get a duplicate of polar transform if not a polar coordinate system, will
     * throw a unsupport exception
     */
    public PolarTransform getPolarTransformDuplicate() {
        if (coor_type == CoordinateSystemType.POLAR) {
            // Refreshing first makes the result reflect the latest origin and unit size, even if
            // no paint has run yet.
            updateTransformAndRegion();
            return new PolarTransform(polar_transform);
        } else {
            throw new UnsupportedOperationException("Not working Polar CoordinateSystem");
        }
    }

    /**
     * get a duplicate of rectangular transform if not a rectangular coordinate
     * system, will throw a unsupport exception
     */
    public AffineTransform getRectTransformDuplicate() {
        if (coor_type == CoordinateSystemType.RECTANGULAR) {
            updateTransformAndRegion();
            // A separate AffineTransform is returned, so callers can concatenate onto it without
            // altering the stored one.
            return new AffineTransform(rec_transform);
        } else {
            throw new UnsupportedOperationException("Not working Rectangular CoordinateSystem");
        }
    }

    /**
     * Returns a new Rectangle on each call, or null when no clip is set; CompositePainter relies
     * on that null to pass "no clip" down to its children.
     */
    public Rectangle getPaintRegionDuplicate() {
        if (paint_region != null) {
            return new Rectangle(paint_region);
        } else {
            return null;
        }
    }
}
