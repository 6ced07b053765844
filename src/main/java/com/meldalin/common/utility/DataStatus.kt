/*
 * The three outcomes DataState.of maps from Result.Success, Result.Failure and Result.Error.
 */
package com.meldalin.common.utility

enum class DataStatus {
    SUCCESS, ERROR, EXCEPTION
}
