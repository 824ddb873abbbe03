package com.fendenix.yaohs.main.page_min.qual;

import com.fendenix.yaohs.bean.min_bean.qual.AuthenticationBean;
import com.fendenix.yaohs.bean.min_bean.qual.PictureItem;
import com.fendenix.yaohs.bean.min_bean.qual.QualBean;
import com.fendenix.yaohs.bean.min_bean.qual.QualItemBean;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

/**
 * Holds the qualification data last loaded by QualAddActivity and hands out the lists its screen
 * shows: the documents required for a user level, and the identity files for an application type.
 * The same item objects are handed out on every call until the data is replaced, so pictures
 * picked on one tab or radio choice are still there when the user comes back to it.
 */
public final class QualDataHolder {
    private static QualDataHolder instance;

    public QualBean data;
    // application items per type: 1 personal, 2 authorised agent
    private ArrayList<QualItemBean> personalItems, agentItems;

    /**
     * Synchronized so only one instance is ever made. It is built while data is still null, so its
     * first items have null picture lists.
     */
    public static synchronized QualDataHolder getInstance() {
        if (instance == null) {
            instance = new QualDataHolder();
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
        // Items keep the authentication lists themselves, not copies, so pictures added on screen
        // go into data.authentication's lists.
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

    private static QualItemBean item(int id, String name, List<PictureItem> pictures) {
        QualItemBean bean = new QualItemBean();
        bean.qualifyTypeId = id;
        bean.qualifyTypeName = name;
        bean.qualifyTypeNumber = 1;
        bean.qualifyTypeMust = 1;
        bean.qualifyPicture = pictures;
        return bean;
    }

    /**
     * The documents the server asks of a user level (UserSession level type); empty when nothing
     * is loaded or the level has none.
     */
    public List<QualItemBean> getQualList(int userLevel) {
        List<QualItemBean> list = data == null ? null : data.getListByName(UserSession.getLevelName(userLevel));
        // When data has the list, callers get data's own list, and changes to it change data.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The identity files for an application type: 2 (authorised agent) adds the legal
     * representative's files and the power of attorney; any other type gets the personal ones.
     */
    public ArrayList<QualItemBean> getApplyList(int authType) {
        // rebuild makes new lists, and lists handed out before a rebuild are not updated by it.
        return authType == 2 ? agentItems : personalItems;
    }
}
