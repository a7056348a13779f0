/*
 * Request body carrying the short file keys to delete; Gson writes the list under the name
 * fileUrlShortList.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

public class DeletePostBean {
    private List<String> fileUrlShortList;

    public DeletePostBean(List<String> fileUrlShortList) {
        this.fileUrlShortList = fileUrlShortList;
    }
}
