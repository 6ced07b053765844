package com.meldalin.common.model.response

/**
 * Four vehicleClass strings, each matching its constant name letter for letter.
 */
enum class VehicleClassEnum(val vehicleClass: String) {
    NIU_MOPED("NIU_MOPED"),
    OKAI("OKAI"),
    OMNI("OMNI"),
    SEGWAY("SEGWAY")
}
