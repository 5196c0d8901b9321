/*
 * Holds a contact name as the title and its number as the description, read and written through
 * getters and setters.
 */
package com.seltarix.adapter;

public class ItemBean {
    String contact_name;
    String contact_numb;

    public String getTitle(){
        return contact_name;
    }
    public void setTitle(String contactname) {
        this.contact_name = contactname;
    }
    public String getDescription(){
        return contact_numb;
    }
    public void setDescription(String contactnumb){
        this.contact_numb = contactnumb;
    }

}
