/*
 * Groups painters under one coordinate setting. Painting first pushes this painter's type, clip,
 * origin and unit size into every child, then lets each child draw on the same Graphics. Children
 * are kept in a HashMap keyed by name, so their drawing order is not defined, and adding a child
 * under an existing name replaces the earlier one. A nested composite repeats the same push for
 * its own children.
 */
package calverio.composite_painter;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * this class just execute querying and invoke paintings without define another
 * paint, all functions in painting is realized by child painters it can input
 * as many as the BasicPainter and the child painter will use the coordinate
 * system setting of their parent
 *
 *
 */
public class CompositePainter extends BasicPainter {

    private final HashMap<String, BasicPainter> child_painters;

    public CompositePainter(String name) {
        super(name);
        child_painters = new HashMap<>();
    }

    @Override
    public void addPainter(BasicPainter painter) {
        child_painters.put(painter.name, painter);
    }

    @Override
    public void removePainter(BasicPainter painter) {
        // Removes whichever child is stored under this painter's name, even if it is a different
        // instance.
        child_painters.remove(painter.name);
    }

    public void removePainter(String name) {
        child_painters.remove(name);
    }

    @Override
    public BasicPainter getChild(String name) {
        return child_painters.get(name);
    }

    /**
     * The iterator walks the live key set, so removing through it removes that child.
     */
    public Iterator<String> getChildNameIterator() {
        return child_painters.keySet().iterator();
    }

    @Override
    public void excutePaint(Graphics g) {
        // Settings are pushed before any child draws, so no child paints with a stale mapping of
        // its own.
        updateTransformAndRegion();
        Iterator<Map.Entry<String, BasicPainter>> it = child_painters.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, BasicPainter> entry = it.next();
            entry.getValue().excutePaint(g);
        }
    }

    /**
     * The composite draws nothing itself; all drawing comes from the children, so both hooks stay
     * empty.
     */
    @Override
    protected void excutePaintOnCartesianCoordinate(Graphics2D g2d) {

    }

    @Override
    protected void excutePaintOnPolarCoordinate(Graphics2D g2d) {

    }

    @Override
    protected void updateTransformAndRegion() {
        super.updateTransformAndRegion();

        Iterator<Map.Entry<String, BasicPainter>> it = child_painters.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, BasicPainter> entry = it.next();
            // The type is copied first because the child's unit-size setter casts its mapping
            // according to its type, and a mismatched type would make that cast fail.
            entry.getValue().setCoordinateSysType(getCoordinateSysType());
            // Each child gets its own Rectangle copy, or null for no clip.
            entry.getValue().setPaintRegionOnScreen(getPaintRegionDuplicate());
            entry.getValue().setOriginAtScreen(getOriginAtScreen());
            entry.getValue().setUnitSizeAtScreen(getXUnitLengthAtScreen(), getYUnitLengthAtScreen());
            // Rebuilding the child's transform here lets a nested composite carry the settings one
            // level further down.
            entry.getValue().updateTransformAndRegion();
        }
    }
}
