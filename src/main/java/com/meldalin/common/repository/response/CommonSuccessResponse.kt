/*
 * Declares no fields, so decoding a body into it drops everything.
 */
package com.meldalin.common.repository.response

class CommonSuccessResponse
