/*
 * Adds no members to Approval, so instances carry only Approval's fields and behaviour.
 */
package com.quavovel.com.studentapp.bean.leave;

public class ApprovalExpansion extends Approval {
}
