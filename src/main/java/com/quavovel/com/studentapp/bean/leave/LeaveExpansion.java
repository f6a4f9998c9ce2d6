package com.quavovel.com.studentapp.bean.leave;

/**
 * A leave as the leave detail reads it (LEAVESELECTLEAVEDETAIL); the same members as Leave.
 */
public class LeaveExpansion extends Leave {
}
