package com.fendenix.yaohs.bean.ywy.qual_ywy;

import java.util.List;

/**
 * A kind of licence to upload: its name, how many pictures, whether it must be given, and the
 * pictures.
 */
public class QualYwyItemBean {
    public int qualifyTypeId;
    public String qualifyTypeName;
    public int qualifyTypeNumber;
    public int qualifyTypeMust;
    public boolean isEdit;
    public List<PictureYwyItem> qualifyPicture;

    /**
     * Sets only the kind-level flag; each PictureYwyItem keeps its own isEdit.
     */
    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }
}
