/*
 * Tests EmailService inside the embedded container with GreenMail as the SMTP server; each test
 * gets its own freshly started server and container, both stopped afterwards. The test instance is
 * bound under "inject" so the container fills the emailService field before the test body runs.
 * Messages come from one helper with a fixed sender, subject, HTML body and one attachment, and
 * assertions read what GreenMail received.
 */
package adapter.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import adapter.exceptions.AdapterErrorException;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EmailServiceTest {

    private GreenMail smtp;
    private EJBContainer container;

    @EJB
    private EmailService emailService;

    @TempDir
    Path pasta;

    @BeforeEach
    void iniciar() throws Exception {
        smtp = ContainerEmbutido.iniciarSmtp();
        container = ContainerEmbutido.iniciar(smtp);
        container.getContext().bind("inject", this);
    }

    @AfterEach
    void parar() {
        container.close();
        smtp.stop();
    }

    private EmailMessage mensagem(String anexo, String... para) {
        EmailMessage m = new EmailMessage();
        m.setFrom("sistema@exemplo.com");
        // Arrays.asList gives a fixed-size list, so recipients cannot be added later through
        // getTo.
        m.setTo(Arrays.asList(para));
        m.setSubject("Relatório mensal");
        m.setContent("<p>Segue o relatório de cobrança.</p>");
        m.getAttachments().add(anexo);
        return m;
    }

    @Test
    void enviaUmaMensagemPorDestinatarioComAnexo() throws Exception {
        Path anexo = pasta.resolve("relatorio.pdf");
        // The zero, 0xff, newline and carriage-return bytes check that the attachment arrives byte
        // for byte, with no text conversion of line endings.
        byte[] bytes = {'%', 'P', 'D', 'F', 0, 1, (byte) 0xff, '\n', '\r'};
        Files.write(anexo, bytes);

        emailService.send(mensagem(anexo.toString(), "ana@exemplo.com", "bruno@exemplo.com"));

        MimeMessage[] recebidas = smtp.getReceivedMessages();
        // Two recipients yield two separate messages, each addressed to one of them, in the order
        // of the list.
        assertEquals(2, recebidas.length);
        String[] para = {"ana@exemplo.com", "bruno@exemplo.com"};
        for (int i = 0; i < recebidas.length; i++) {
            MimeMessage msg = recebidas[i];
            assertEquals(para[i], GreenMailUtil.getAddressList(msg.getRecipients(Message.RecipientType.TO)));
            assertEquals("sistema@exemplo.com", GreenMailUtil.getAddressList(msg.getFrom()));
            assertEquals("Relatório mensal", msg.getSubject());
            MimeMultipart mp = (MimeMultipart) msg.getContent();
            // Each message has two parts: the HTML body first, then the file.
            assertEquals(2, mp.getCount());
            BodyPart html = mp.getBodyPart(0);
            assertTrue(html.isMimeType("text/html"));
            assertEquals("<p>Segue o relatório de cobrança.</p>", html.getContent());
            BodyPart arquivo = mp.getBodyPart(1);
            // The attachment name is the file name from the path, without the folder.
            assertEquals("relatorio.pdf", arquivo.getFileName());
            ByteArrayOutputStream conteudo = new ByteArrayOutputStream();
            arquivo.getDataHandler().writeTo(conteudo);
            assertArrayEquals(bytes, conteudo.toByteArray());
        }
    }

    @Test
    void falhasChegamAoChamador() {
        // The file is never created, so reading the attachment fails.
        Path anexo = pasta.resolve("nao-existe.pdf");
        AdapterErrorException e = assertThrows(AdapterErrorException.class,
                () -> emailService.send(mensagem(anexo.toString(), "ana@exemplo.com")));
        // The exception message doubles as the assertion message so a failure shows it.
        assertTrue(e.getMessage().contains("Motivo: "), e.getMessage());

        // A malformed address is the second kind of failure and also reaches the caller as
        // AdapterErrorException.
        e = assertThrows(AdapterErrorException.class,
                () -> emailService.send(mensagem(anexo.toString(), "ana@@exemplo")));
        assertTrue(e.getMessage().contains("Motivo: "), e.getMessage());
        // Neither failed send delivered anything to the SMTP server.
        assertEquals(0, smtp.getReceivedMessages().length);
    }
}
