package calverio.curve_editor.controller;

/**
 * Controller states. Each status class reports one from getStatusType, e.g. the adjust-range
 * status returns ADJUST_RANGE.
 */
public enum ControllerStatusType {
    CURRENT_JOB,  //记录当前触发的工作
    MOUSE_START,  //处理mouse起始状态，此处可决定进入何种mouse相关状态，包括mouse_button，
    MOUSE_BUTTON, //根据mouse按钮进入不同的状态
    MOUSE_EDIT_POS,        //当前点中了active spline
    MOUSE_EDIT_PRESSED_OPERATING,            //当前鼠标对曲线进行编辑
    CONTEXT_MENU, //mouse_right button, show popupmenu
    KEY_START,    //处理key起始状态，此处可决定进入何种key相关状态，包括key_press，
    KEY_PRESS,    //获得所有按键事件
    COMMAND_SPLINE_START, //接受曲线指令
    SPLINE_MANAGE,        //管理曲线
    SPLINE_NODE_SETTING,  //管理控制节点
    COMMAND_SETTING_START,//修改settings指令
    SETTING_MANAGE,       //管理设置
    ADJUST_RANGE,         //范围调整
    FINISH
}
