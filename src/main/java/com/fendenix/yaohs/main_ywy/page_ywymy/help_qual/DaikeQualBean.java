/*
 * Holds one customer qualification row from the list reply; it is Serializable so it can travel as
 * an Intent extra.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual;

import java.io.Serializable;

public class DaikeQualBean implements Serializable {
   public String  business_name;
   public String  address;
   public String  sh_address;
   public String  type;
   public int  auth_state;
   public String  create_time;
   public int  clientid;
}
