/*
 * Public-field holder that nests a GdelConpenAct in activity. Both classes implement Serializable,
 * so the pair can pass through Java serialization together. Here receive is a boolean.
 */
package com.fendenix.yaohs.bean.common;

import java.io.Serializable;

public class GdelConpen implements Serializable{

     public int id;
     public int activityId;
     public String name;
     public String remarks;
     public int number;
     public double money;
     public int couponType;
     public double price;
     public String description;
     public double amount;
     public int points;
     public String text_string;
     public GdelConpenAct activity;
     public int my_points;
     public boolean receive;
     public String createdAt;
     public String updatedAt;
}
