package zalneza;

import javax.swing.JPanel;

import meltaren.models.WoodDesignModel;

/**
 * This class is a class of GUI panel that is specifically for displaying and
 * modifying information in WoodDesignModel classes.
 * 
 * The instances is used by EditPanelManager classes.
 */
public abstract class EditPanel extends JPanel {
    
    /** 
     * A reference of data of WoodDesignModel class.
     */
    protected WoodDesignModel model;
    
    /**
     * Save data into WoodDesignModel instance.
     */
    public abstract void saveData();
    
    /**
     * Terminate the adoption with WoodDesignModel instance.
     */
    public abstract void unadoptData();
    
    /**
     * Clear the data of WoodDesignModel instance.
     */
    public abstract void clearData();
    
    /**
     * Return an WoodDesignModel instance which is stored in object.
     */
    public abstract WoodDesignModel getModel();
    
}
