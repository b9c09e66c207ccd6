/*
 * Runs a demo in two phases. First it saves five clients through ClienteDao in one transaction,
 * prints the second page of two names sorted by name and the total count, then closes the
 * persistence unit. Next it starts the SMTP stub and the embedded container, has the container
 * inject the EmailService, sends one message with a temporary CSV attachment, and prints what the
 * stub received. The container and SMTP server are shut down in finally even if sending fails.
 */
package adapter;

import adapter.dao.Cliente;
import adapter.dao.ClienteDao;
import adapter.email.ContainerEmbutido;
import adapter.email.EmailMessage;
import adapter.email.EmailService;

import com.icegreen.greenmail.util.GreenMail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Exemplo de uso: grava e lista clientes pelo DAO (H2 em memória) e envia um e-mail pelo
 * EmailService dentro do container embutido (OpenEJB, com GreenMail como servidor SMTP).
 */
public class Exemplo {

    /**
     * Filled by the container only after the instance is bound under "inject"; on a plain new
     * Exemplo it stays null.
     */
    @EJB
    private EmailService emailService;

    public static void main(String[] args) throws Exception {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("adapter-teste");
        EntityManager em = emf.createEntityManager();
        ClienteDao dao = new ClienteDao(em);
        em.getTransaction().begin();
        String[] nomes = {"Ana", "Bruna", "Carla", "Daniel", "Eva"};
        for (int i = 0; i < nomes.length; i++) {
            // Ids 1 to 5 are assigned explicitly and no email is set.
            dao.gravar(new Cliente(i + 1L, nomes[i], null));
        }
        em.getTransaction().commit();
        System.out.print("Página 2 por nome, 2 por página:");
        // Page index 1 with two per page, ascending by nome, skips Ana and Bruna and prints Carla
        // and Daniel, as the paging test also expects.
        for (Cliente c : dao.findAll(1, 2, "ASC", "nome")) {
            System.out.print(" " + c.getNome());
        }
        System.out.println();
        System.out.println("Total de clientes: " + dao.count());
        em.close();
        emf.close();

        GreenMail smtp = ContainerEmbutido.iniciarSmtp();
        // The container is configured with the stub's dynamic port, so the SMTP server has to be
        // started first.
        EJBContainer container = ContainerEmbutido.iniciar(smtp);
        try {
            Exemplo exemplo = new Exemplo();
            // Binding under "inject" makes the embedded container inject the @EJB field of this
            // instance.
            container.getContext().bind("inject", exemplo);
            Path anexo = Files.createTempDirectory("exemplo").resolve("relatorio.csv");
            Files.write(anexo, Arrays.asList("cliente;total", "Ana;10"));

            EmailMessage mensagem = new EmailMessage();
            mensagem.setFrom("sistema@exemplo.com");
            mensagem.getTo().add("ana@exemplo.com");
            mensagem.setSubject("Relatório de clientes");
            mensagem.setContent("<p>Segue o relatório.</p>");
            mensagem.getAttachments().add(anexo.toString());
            exemplo.emailService.send(mensagem);

            // One message arrives per recipient, so here there is one, and recipient index 0 is
            // its only address; body part 1 is the attachment, after the HTML part.
            for (MimeMessage recebida : smtp.getReceivedMessages()) {
                MimeMultipart partes = (MimeMultipart) recebida.getContent();
                System.out.println("Recebido por " + recebida.getRecipients(Message.RecipientType.TO)[0]
                        + ": \"" + recebida.getSubject() + "\", anexo " + partes.getBodyPart(1).getFileName());
            }
            Files.delete(anexo);
        } finally {
            container.close();
            smtp.stop();
        }
    }
}
