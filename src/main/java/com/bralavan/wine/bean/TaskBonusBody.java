/*
 * Request body that sends a task id together with a date string and an encryption string.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class TaskBonusBody implements Serializable {

    public String currentDate;
    public Integer taskId;
    public String encryption;
}
