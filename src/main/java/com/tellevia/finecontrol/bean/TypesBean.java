/*
 * Groups two lists of TypesChildBean behind getters and setters. Both lists start null until set,
 * and each setter keeps the given list reference without copying it.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

public class TypesBean {

    private List<TypesChildBean> cycleType;
    private List<TypesChildBean> polluteSourceType;

    public void setCycleType(List<TypesChildBean> cycleType) {
        this.cycleType = cycleType;
    }

    public void setPolluteSourceType(List<TypesChildBean> polluteSourceType) {
        this.polluteSourceType = polluteSourceType;
    }

    public List<TypesChildBean> getCycleType() {
        return cycleType;
    }

    public List<TypesChildBean> getPolluteSourceType() {
        return polluteSourceType;
    }
}
