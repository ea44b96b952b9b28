/*
 * Base for page builders: callers pass in the shared step state and a model, call build, then
 * fetch the page panel and its edit-panel manager.
 */
package zalneza;

import meltaren.models.WoodDesignModel;

public abstract class PagePanelBuilder {
    
    protected GUIStepState step;
    
    public void inputStepState(GUIStepState step) {
        this.step = step;
    }
    
    public abstract void inputModel(WoodDesignModel model);   
    public abstract void build();
    public abstract EditPanelManager getEditPanelManager();
    public abstract PagePanel getPagePanel();
}
