package com.quavovel.com.studentapp.bean;

import java.io.Serializable;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;
import java.util.ArrayList;

/**
 * The receivers picked in a contact list, handed on by EventBus; type tells which list sent them (2 = the school's teachers).
 */
public class ContactList implements Serializable {
    private ArrayList<Contact> contacts;
    private int type;

    public ArrayList<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
