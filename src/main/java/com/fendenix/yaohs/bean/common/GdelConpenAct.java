/*
 * Serializable public-field holder nested in GdelConpen.activity; isEnabled and isJp are ints
 * rather than booleans, and all times are raw strings.
 */
package com.fendenix.yaohs.bean.common;

import java.io.Serializable;

public class GdelConpenAct implements Serializable{

   public int id;
   public String name;
   public String remarks;
   public int type;
   public int roleId;
   public int tagId;
   public String startTime;
   public String endTime;
   public String ruleStartTime;
   public String ruleEndTime;
   public int isEnabled;
   public int isJp;
   public String createdAt;
   public String updatedAt;
}
