/**
 * Exports the significant-figures package and passes the quantities API on to readers.
 */
module software.dratevex.quantities.sigFigs {
  requires transitive software.dratevex.quantities.api;
  exports software.dratevex.quantities.sigFigs;
}
