/*
 * Holds eight pending-dialog flags and hands them out one at a time. getNextDialogType checks the
 * flags in a fixed priority order, clears the first one that is set and returns its type code.
 * Repeated calls therefore drain every set flag and then return -1. The setters raise or lower a
 * flag, while the getters only read it and consume nothing.
 */
package com.quaberio.quaberio_real.bean;

public class DialogControllerBean {
    private boolean isShowLuckDialog;
    private boolean isShowWXSC;
    private boolean isShowBug;
    private boolean isShowDice;
    private boolean isShowCZLB;
    private boolean isShowXGLB;
    private boolean isShowXSLB;
    private boolean isShowKAKAO;

    /**
     * The check order sets the priority; it has nothing to do with the size of the codes. Example:
     * with isShowDice and isShowXSLB set, the first call returns 19 and clears dice, the second
     * returns 2, and the third returns -1.
     */
    public  int getNextDialogType(){

        if(isShowLuckDialog){
            isShowLuckDialog = false;
            return 1;
        }
        if(isShowWXSC){
            isShowWXSC = false;
            return 20;
        }
        if(isShowBug){
            isShowBug = false;
            return 15;
        }
        if(isShowDice){
            isShowDice = false;
            return 19;
        }
        if(isShowCZLB){
            isShowCZLB = false;
            return 18;
        }

        if(isShowXGLB){
            isShowXGLB = false;
            return 7;
        }
        if(isShowXSLB){
            isShowXSLB = false;
            return 2;
        }
        if(isShowKAKAO){
            isShowKAKAO = false;
            return 23;
        }

        // Reached once no flag is set, including on a new instance, since boolean fields start
        // false.
        return -1;
    }


    public boolean isShowLuckDialog() {
        return isShowLuckDialog;
    }

    public void setShowLuckDialog(boolean showLuckDialog) {
        isShowLuckDialog = showLuckDialog;
    }

    public boolean isShowWXSC() {
        return isShowWXSC;
    }

    public void setShowWXSC(boolean showWXSC) {
        isShowWXSC = showWXSC;
    }

    public boolean isShowBug() {
        return isShowBug;
    }

    public void setShowBug(boolean showBug) {
        isShowBug = showBug;
    }

    public boolean isShowDice() {
        return isShowDice;
    }

    public void setShowDice(boolean showDice) {
        isShowDice = showDice;
    }

    public boolean isShowCZLB() {
        return isShowCZLB;
    }

    public void setShowCZLB(boolean showCZLB) {
        isShowCZLB = showCZLB;
    }

    public boolean isShowXGLB() {
        return isShowXGLB;
    }

    public void setShowXGLB(boolean showXGLB) {
        isShowXGLB = showXGLB;
    }

    public boolean isShowXSLB() {
        return isShowXSLB;
    }

    public void setShowXSLB(boolean showXSLB) {
        isShowXSLB = showXSLB;
    }

    public boolean isShowKAKAO() {
        return isShowKAKAO;
    }

    public void setShowKAKAO(boolean showKAKAO) {
        isShowKAKAO = showKAKAO;
    }
}
