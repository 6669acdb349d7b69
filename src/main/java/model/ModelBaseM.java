/*
 * Empty abstract model base that inherits BaseSupport and adds nothing.
 */
package model;

import base.BaseSupport;

public abstract class ModelBaseM extends BaseSupport {
}
