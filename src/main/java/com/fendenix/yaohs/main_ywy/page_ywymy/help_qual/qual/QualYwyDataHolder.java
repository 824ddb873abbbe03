package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual;

import com.fendenix.yaohs.bean.min_bean.qual.AuthenticationBean;
import com.fendenix.yaohs.bean.min_bean.qual.PictureItem;
import com.fendenix.yaohs.bean.ywy.qual_ywy.PictureYwyItem;
import com.fendenix.yaohs.bean.ywy.qual_ywy.QualYwyBean;
import com.fendenix.yaohs.bean.ywy.qual_ywy.QualYwyItemBean;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

/**
 * Holds the client qualification data QualYwyAddActivity loaded last and hands out the lists its
 * screen shows: the documents required for a user level, and the identity files for an
 * application type. The same item objects are handed out until the data is replaced, so pictures
 * picked on one tab or radio choice are still there when the salesman comes back to it.
 */
public final class QualYwyDataHolder {
    private static QualYwyDataHolder instance;

    public QualYwyBean data;
    // application items per type: 1 personal, 2 authorised agent
    private ArrayList<QualYwyItemBean> personalItems, agentItems;

    public static synchronized QualYwyDataHolder getInstance() {
        if (instance == null) {
            // Synchronized so only one instance is ever made. It is built while data is still
            // null, so its first items start with empty picture lists.
            instance = new QualYwyDataHolder();
            instance.rebuild();
        }
        return instance;
    }

    /**
     * Builds the application items again from data's authentication files; call it after data is
     * replaced.
     */
    public void rebuild() {
        AuthenticationBean auth = data == null ? null : data.authentication;
        personalItems = new ArrayList<>();
        personalItems.add(item(1, "经办人身份证人脸面复印件", auth == null ? null : auth.authAgentHeadFile));
        personalItems.add(item(2, "经办人身份证国徽面复印件", auth == null ? null : auth.authAgentBackFile));
        agentItems = new ArrayList<>();
        agentItems.add(item(3, "法定代表人身份证人脸面复印件", auth == null ? null : auth.authLegalHeadFile));
        agentItems.add(item(4, "法定代表人身份证国徽面复印件", auth == null ? null : auth.authLegalBackFile));
        // The same two personal item objects, so a picture picked under type 1 also shows under
        // type 2. Order: legal face, legal back, agent face, agent back, entrust.
        agentItems.addAll(personalItems);
        agentItems.add(item(5, "经办委托方", auth == null ? null : auth.authAgentEntrustFile));
    }

    private static QualYwyItemBean item(int id, String name, List<PictureItem> files) {
        QualYwyItemBean bean = new QualYwyItemBean();
        bean.qualifyTypeId = id;
        bean.qualifyTypeName = name;
        bean.qualifyTypeNumber = 1;
        bean.qualifyTypeMust = 1;
        // Each file is copied into a new PictureYwyItem, keeping isEdit and url. Null files give
        // an empty list, never null, and pictures added here do not reach data.authentication.
        bean.qualifyPicture = new ArrayList<>();
        if (files != null) {
            for (PictureItem file : files) {
                PictureYwyItem picture = new PictureYwyItem(file.isEdit);
                picture.url = file.url;
                bean.qualifyPicture.add(picture);
            }
        }
        return bean;
    }

    /**
     * The documents the server asks of a user level (UserSession level type); empty when nothing
     * is loaded or the level has none.
     */
    public List<QualYwyItemBean> getQualList(int userLevel) {
        List<QualYwyItemBean> list = data == null ? null : data.getListByName(UserSession.getLevelName(userLevel));
        // When data has the list, callers get data's own list, and changes to it change data.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The identity files for an application type: 2 (authorised agent) adds the legal
     * representative's files and the power of attorney; any other type gets the personal ones.
     */
    public ArrayList<QualYwyItemBean> getApplyList(int authType) {
        // rebuild makes new lists, and lists handed out before a rebuild are not updated by it.
        return authType == 2 ? agentItems : personalItems;
    }
}
