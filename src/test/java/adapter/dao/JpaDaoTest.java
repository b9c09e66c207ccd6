/*
 * Exercises ClienteDao against the "adapter-teste" persistence unit, with one factory shared by
 * all tests and a fresh EntityManager per test. Before each test the table is emptied and refilled
 * with the same five clients, so tests do not depend on each other's writes. Write tests manage
 * transactions themselves and clear the context before reading back, so results come from the
 * database rather than from cached instances.
 */
package adapter.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import adapter.exceptions.AdapterErrorException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JpaDaoTest {

    private static EntityManagerFactory emf;
    private EntityManager em;
    private ClienteDao dao;

    @BeforeAll
    static void criarUnidade() {
        emf = Persistence.createEntityManagerFactory("adapter-teste");
    }

    @AfterAll
    static void fecharUnidade() {
        emf.close();
    }

    /** Cinco clientes; o de id 5 sem e-mail. */
    @BeforeEach
    void popular() {
        em = emf.createEntityManager();
        dao = new ClienteDao(em);
        em.getTransaction().begin();
        // The factory outlives each test, so rows left by an earlier test must be removed before
        // refilling.
        em.createQuery("delete from Cliente").executeUpdate();
        String[] nomes = {"Ana", "Bruna", "Carla", "Daniel", "Eva"};
        for (int i = 0; i < nomes.length; i++) {
            // Index 4 (Eva, id 5) gets no email, which keeps her out of Cliente.comEmail.
            dao.gravar(new Cliente(i + 1L, nomes[i], i < 4 ? nomes[i].toLowerCase() + "@exemplo.com" : null));
        }
        em.getTransaction().commit();
        // Detaches the freshly saved instances so reads in the tests go back to the database.
        em.clear();
    }

    @AfterEach
    void fechar() {
        em.close();
    }

    private List<String> nomes(List<Cliente> clientes) {
        List<String> nomes = new ArrayList<String>();
        for (Cliente c : clientes) {
            nomes.add(c.getNome());
        }
        return nomes;
    }

    @Test
    void escritas() {
        em.getTransaction().begin();
        // Grava já no flush: a chave repetida falha na própria chamada.
        assertThrows(PersistenceException.class, () -> dao.gravar(new Cliente(1L, "Outra", null)));
        // Rolling back and clearing discards the failed insert before the next transaction starts.
        em.getTransaction().rollback();
        em.clear();

        em.getTransaction().begin();
        dao.gravar(new Cliente(6L, "Fabio", null));
        // editar receives a new, unmanaged object with an existing id, and after commit its name
        // replaces Ana's.
        dao.editar(new Cliente(1L, "Ana Maria", null));
        dao.editarFlushCommit(new Cliente(2L, "Bruna Lima", null));
        Cliente carla = dao.findByIdDetach(3L);
        // Removes an instance that findByIdDetach returned detached; the test expects id 3 to be
        // gone after commit.
        dao.remover(carla);
        em.getTransaction().commit();
        em.clear();

        assertEquals("Fabio", dao.findById(6L).getNome());
        assertEquals("Ana Maria", dao.findById(1L).getNome());
        assertEquals("Bruna Lima", dao.findById(2L).getNome());
        assertNull(dao.findById(3L));
    }

    @Test
    void consultas() {
        Cliente ana = dao.findByIdDetach(1L);
        assertEquals("Ana", ana.getNome());
        // The instance from findByIdDetach is not managed by this EntityManager.
        assertFalse(em.contains(ana));
        assertNull(dao.findByIdDetach(99L));
        assertNull(dao.findById(99L));

        // Eva has no email, so the named query lists the other four in id order.
        assertEquals(Arrays.asList("Ana", "Bruna", "Carla", "Daniel"), nomes(dao.namedQuery("Cliente.comEmail")));
        assertEquals(5, dao.findAll().size());
    }

    @Test
    void listagemPaginada() {
        assertEquals(Arrays.asList("Carla", "Daniel"), nomes(dao.findAll(1, 2, "ASC", "nome")));
        // Uppercase "DESC" sorts descending, giving Eva then Daniel.
        assertEquals(Arrays.asList("Eva", "Daniel"), nomes(dao.findAll(0, 2, "DESC", "nome")));
        // Lowercase "desc" is not taken as descending; the result matches ascending order.
        assertEquals(Arrays.asList("Ana", "Bruna"), nomes(dao.findAll(0, 2, "desc", "nome")));
        // The surrounding spaces of " na " do not stop the match, since it still finds Ana and
        // Bruna.
        assertEquals(Arrays.asList("Ana", "Bruna"), nomes(dao.findAll(0, 10, "ASC", "nome", " na ")));
        // Paging applies after filtering: of the two matches, page index 1 of size 1 is Bruna.
        assertEquals(Arrays.asList("Bruna"), nomes(dao.findAll(1, 1, "ASC", "nome", "na")));
    }

    @Test
    void contagem() {
        assertEquals(Long.valueOf(5), dao.count());
    }

    @Test
    void findAllDto() {
        List<String> validos = Arrays.asList("id", "nome");
        // Each row is a map from requested field name to value, holding only the requested fields.
        List<Map<String, Object>> linhas = dao.findAllDto(new ArrayList<String>(validos), validos);
        assertEquals(5, linhas.size());
        Map<String, Object> linha = linhas.get(0);
        assertEquals(2, linha.size());
        assertEquals("Ana", linha.get("nome"));
        assertEquals(1L, linha.get("id"));

        // Requesting "email", which is not in the allowed list, makes findAllDto throw
        // AdapterErrorException.
        assertThrows(AdapterErrorException.class,
                () -> dao.findAllDto(new ArrayList<String>(Arrays.asList("nome", "email")), validos));
    }
}
