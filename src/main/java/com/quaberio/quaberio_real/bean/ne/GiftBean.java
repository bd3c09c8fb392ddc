package com.quaberio.quaberio_real.bean.ne;

/** A gift in a package: its icon's address, how many, its name. */
public class GiftBean {
    private String icon;
    private int amount;
    private String name;

    public String getIcon() {
        return icon;
    }

    public int getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }
}
