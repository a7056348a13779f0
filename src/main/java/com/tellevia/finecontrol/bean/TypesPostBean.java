/*
 * Request body with one list field, codeList, naming every dictionary to return in one call.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

/**
 * The dictionary codes whose lists are asked for.
 */
public class TypesPostBean {
    private List<String> codeList;

    public TypesPostBean(List<String> codeList) {
        this.codeList = codeList;
    }
}
