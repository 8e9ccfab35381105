/*
 * Calls the two static searches of enviar_busquedas directly and checks the Vector each one
 * returns.
 */
package Util;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * Las llamadas publicas de enviar_busquedas contra el stand-in de ScanProsite.
 */
public class enviar_busquedasTest {

    @Test
    public void proteina2MotivosDaElResumenYUnRegistroPorHit() {
        Vector r = enviar_busquedas.proteina2Motivos("AAANKTAYYRGDW");
        // Element 0 is the summary line, and each later element is a String[] for one hit, so two
        // hits give a size of 3.
        assertEquals("found: 2 hits in 1 sequence\n", r.get(0));
        String[] primero = (String[]) r.get(1);
        assertEquals("USERSEQ1|4-7|PS00001|ASN_GLYCOSYLATION|NKTA", String.join("|", primero).trim());
        assertEquals(3, r.size());
    }

    @Test
    public void motivos2ProteinasBuscaEnLasHumanas() {
        // The lowercase motif is accepted. Element 1 of each returned record is the protein code,
        // and the codes come back in the order P10001, P10006.
        Vector r = enviar_busquedas.motivos2Proteinas("rgd");
        assertEquals(2, r.size());
        assertEquals("P10001", ((String[]) r.get(0))[1]);
        assertEquals("P10006", ((String[]) r.get(1))[1]);
    }
}
