package zalneza;

import meltaren.models.WoodDesignModel;

/**
 * This class is the manager that control the lifetime and correspondence
 * between EditPanel and WoodDesignModel.
 * 
 * When GUI require to access the WoodDesignModel with an panel, EditPanelManager
 * class try to make existing EditPanel to corresponds it. Otherwise, this manager
 * first try to create a new instance of suitable EditPanel depending on information
 * in new WoodDesignModel provided firstly, or create a default EditPanel.
 */
public interface EditPanelManager {
    
    /**
     * Ask the manager to input WoodDesignModel data in order to create and 
     * manage the EditPanels correspond with this model.
     * 
     * @param model     a reference of WoodDesignModel
     */
    public void inputModel(WoodDesignModel model);
    
    /**
     * Create a new instance of EditPanel, and enable EditPanel to 
     * show the default data(When no WoodDesign has been inputed, or the
     * existing model is unusable) or data in WoodDesign model(if model is
     * usable).
     */
    public void createNewEditPanelByDefaultValue();
    
    /**
     * Create a new instance of EditPanel, and enable EditPanel to 
     * show data in exist model(If model is usable).
     * Delegating to return an exception when model is not usable.
     */
    public void createNewEditPanelBySavedData();
    
    /**
     * Request the EditPanelManager to make the EditPanel contained by
     * the manager change it editing interface.
     * 
     * @param editable  If the parameter is true, turn EditPanel into
     *                  editable case. Otherwise the panel not allow
     *                  user to edit the data of panel.
     */
    public void setEditable(boolean editable);
    
    /**
     * Return the governed EditPanel.
     */
    public EditPanel getEditPanel();

}
