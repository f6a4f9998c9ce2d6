package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * The school a notice or a follow record belongs to, as the server sends it along; the app reads
 * none of its fields.
 */
public class SchoolMain implements Serializable {
}
