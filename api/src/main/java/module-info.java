/**
 * Exports only the quantity interfaces package to modules reading this one.
 */
module software.dratevex.quantities.api {
  exports software.dratevex.quantities.api;
}
